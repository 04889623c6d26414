/*
 * Checks that every block in a warp's two-high footprint is a protector block, and sends the
 * warp's player a dark red chat message if one is not. The constructor turns the warp position
 * into an integer column range. check tests at once when the chunk is loaded, or passes this
 * object to the chunk loader as the callback that later calls run.
 */
import com.prototype.warps.common.Warp;
import com.prototype.warps.utils.Position;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.Style;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.WorldServer;

public class ProtectorChecker implements Runnable {
	private final Warp warp;
	private final EntityPlayerMP player;
	private final WorldServer world;

	/**
	 * Bounds are half-open: minX and minZ are included, and maxX and maxZ are excluded by the
	 * loops.
	 */
	private final int y;
	private final int minX;
	private final int maxX;
	private final int minZ;
	private final int maxZ;

	/**
	 * Shared by every instance and reused for each block lookup.
	 */
	private static final BlockPos.MutableBlockPos MUTABLE_POS = new BlockPos.MutableBlockPos();

	public ProtectorChecker(Warp warp, EntityPlayerMP player, WorldServer world) {
		this.warp = warp;
		this.player = player;
		this.world = world;

		final Position position = warp.getPosition();

		this.y = (int) Math.floor(position.getY());
		this.minX = (int) Math.floor(position.getX() - WarpProtection.PLAYER_HALF_WIDTH);
		this.maxX = (int) Math.ceil(position.getX() + WarpProtection.PLAYER_HALF_WIDTH);
		this.minZ = (int) Math.floor(position.getZ() - WarpProtection.PLAYER_HALF_WIDTH);
		this.maxZ = (int) Math.ceil(position.getZ() + WarpProtection.PLAYER_HALF_WIDTH);
	}

	public void check() {
		// Only handled when the whole footprint lies within a single chunk
		if (this.minZ >> 4 == (this.maxZ - 1) >> 4 && this.minX >> 4 == (this.maxX - 1) >> 4) {
			// Only the corner (minX, y, minZ) is tested, which stands for the whole footprint
			// because it all lies in one chunk.
			if (!this.world.func_175667_e(MUTABLE_POS.func_181079_c(this.minX, this.y, this.minZ))) {
				this.world.func_72863_F().loadChunk(this.minX >> 4, this.minZ >> 4, this);
			} else {
				this.run();
			}
		}
	}

	@Override
	public void run() {
		if (!isPlayerAlive()) {
			return;
		}

		if (!allProtectorsPresent(this.minX, this.maxX, this.minZ, this.maxZ)) {
			sendNotFound();
			return;
		}
	}

	private void sendNotFound() {
		player.func_145747_a(new TextComponentString("На варпе не был найден блок защиты.")
				.func_150255_a(new Style().func_150238_a(TextFormatting.DARK_RED)));
	}

	private boolean isPlayerAlive() {
		return !this.player.field_70128_L;
	}

	private boolean allProtectorsPresent(int minX, int maxX, int minZ, int maxZ) {
		for (int x = minX; x < maxX; x++) {
			for (int z = minZ; z < maxZ; z++) {
				// Each column needs protectors at y and y + 1; the first other block ends the scan
				// with false.
				for (int dy = 0; dy < 2; dy++) {
					if (world.func_180495_p(MUTABLE_POS.func_181079_c(x, this.y + dy, z)).func_177230_c() != WarpsMod.Holder.PROTECTOR) {
						return false;
					}
				}
			}
		}
		return true;
	}
}
