/*
 * Places and removes pairs of protector blocks that fill the one- or two-wide column a player
 * occupies at a warp position. protect runs only when Settings.protectedWarps is on and validates
 * the spot; unprotect clears the same footprint without the width and occupancy checks. Both go
 * through process, which throws the error built by WarpCommandBase.usageError for positions
 * outside the world border. On setup, process checks every target block before changing any, so a
 * rejected warp leaves the world untouched. removeBlock deletes only protector blocks, leaving
 * anything else in the footprint.
 */
import com.prototype.warps.command.base.WarpCommandBase;
import com.prototype.warps.common.Warp;
import com.prototype.warps.settings.Settings;
import com.prototype.warps.utils.PosUtils;
import com.prototype.warps.utils.Position;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.play.server.SPacketParticles;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class WarpProtection {
    /**
     * Half the footprint width, applied around the warp centre on x and z.
     */
    public static final float PLAYER_HALF_WIDTH = 0.35f;

    public static void protect(EntityPlayerMP player, World world, Warp warp) {
        if (!Settings.protectedWarps) {
            return;
        }
        process(player, world, warp.getPosition(), true);
    }

    public static void unprotect(World world, Position pos) {
        // Runs regardless of Settings.protectedWarps and can still throw the world-border error.
        process(null, world, pos, false);
    }

    private static void process(EntityPlayerMP player, World world, Position pos, boolean setup) {
        // The range xM..xP is half-open. x = 10.5 gives floor(10.15) = 10 and ceil(10.85) = 11,
        // one column; x = 10.0 gives 9 and 11, two columns. Only a fractional part from 0.35 to
        // 0.65 yields a single column.
        int y = (int) Math.floor(pos.getY());
        int xM = (int) Math.floor(pos.getX()- PLAYER_HALF_WIDTH);
        int xP = (int) Math.ceil(pos.getX()+ PLAYER_HALF_WIDTH);
        int zM = (int) Math.floor(pos.getZ()- PLAYER_HALF_WIDTH);
        int zP = (int) Math.ceil(pos.getZ()+ PLAYER_HALF_WIDTH);
        // Checks the lower corner at y and the exclusive upper corner at y + 1.
        if (PosUtils.isOutsideBorder(world, new BlockPos(xM, y, zM)) || PosUtils.isOutsideBorder(world, new BlockPos(xP, y + 1, zP))) {
            throw WarpCommandBase.usageError("Варп должен находится в пределах мира");
        }
        // Setup demands a single 1x1 column; removal accepts up to 2x2.
        if (setup && (xP - xM > 1 || zP - zM > 1)) {
            throw WarpCommandBase.usageError("Вы должны стоять на середине блока чтобы поставить варп");
        }
        // A set, because only its emptiness is tested after the scan.
        Set<BlockPos> bad = new HashSet<>();
        for (int x = xM; x < xP; x++) {
            for (int z = zM; z < zP; z++) {
                // make sure the chunk is loaded before its blocks are touched
                world.func_72863_F().func_186025_d(x >> 4, z >> 4);
                if (setup) {
                    for (int dy = 0; dy < 2; dy++) {
                        BlockPos block = new BlockPos(x, y + dy, z);
                        // Both the foot block and the one above must pass func_175623_d; failures
                        // are collected rather than thrown at once.
                        if (!world.func_175623_d(block)) {
                            bad.add(block);
                        }
                    }
                }
            }
        }
        // Every check finishes before the placing loop runs, so a failure places nothing.
        if (!bad.isEmpty()) {
            throw WarpCommandBase.usageError("Вы не можете установить варп внутри блоков.");
        }
        for (int x = xM; x < xP; x++) {
            for (int z = zM; z < zP; z++) {
                if (setup) {
                    // The lower block gets IS_TOP_SIDE false and the upper block true.
                    world.func_175656_a(new BlockPos(x, y, z), WarpsMod.Holder.PROTECTOR.func_176223_P().func_177226_a(ProtectorBlock.IS_TOP_SIDE, false));
                    world.func_175656_a(new BlockPos(x, y + 1, z), WarpsMod.Holder.PROTECTOR.func_176223_P().func_177226_a(ProtectorBlock.IS_TOP_SIDE, true));
                } else {
                    removeBlock(world, new BlockPos(x, y, z));
                    removeBlock(world, new BlockPos(x, y + 1, z));
                }
            }
        }
    }

    private static void removeBlock(World world, BlockPos pos) {
        // Only protector blocks are removed, so other blocks standing there survive unprotect.
        if (world.func_180495_p(pos).func_177230_c() != WarpsMod.Holder.PROTECTOR) {
            return;
        }
        world.func_175698_g(pos);
    }

    /**
     * Sends particles to a single player at the block's corners, each pushed 0.025 outward, with
     * one colour flag set per call.
     */
    private void showParticles(EntityPlayerMP player, BlockPos pos) {
        float down = 0.025f;

        sendParticle(player, pos.func_177958_n() - down, pos.func_177956_o() - down, pos.func_177952_p() - down, true, false, false);
        sendParticle(player, pos.func_177958_n() - down, pos.func_177956_o() - down, pos.func_177952_p() - down, false, true, false);
        sendParticle(player, pos.func_177958_n() - down, pos.func_177956_o() - down, pos.func_177952_p() - down, false, false, true);

        sendParticle(player, pos.func_177958_n() - down, pos.func_177956_o() + 1 + down, pos.func_177958_n() - down, true, false, false);
        sendParticle(player, pos.func_177958_n() - down, pos.func_177956_o() + 1 + down, pos.func_177958_n() - down, false, false, true);

        sendParticle(player, pos.func_177958_n() - down, pos.func_177956_o() - down, pos.func_177952_p() + 1 + down, true, false, false);
        sendParticle(player, pos.func_177958_n() - down, pos.func_177956_o() - down, pos.func_177952_p() + 1 + down, false, true, false);

        sendParticle(player, pos.func_177958_n() + 1 + down, pos.func_177956_o() - down, pos.func_177952_p() - down, false, false, true);
        sendParticle(player, pos.func_177958_n() + 1 + down, pos.func_177956_o() - down, pos.func_177952_p() - down, false, true, false);

        sendParticle(player, pos.func_177958_n() - down, pos.func_177956_o() + 1 + down, pos.func_177952_p() + 1 + down, true, false, false);

        sendParticle(player, pos.func_177958_n() + 1 + down, pos.func_177956_o() - down, pos.func_177952_p() + 1 + down, false, true, false);

        sendParticle(player, pos.func_177958_n() + 1 + down, pos.func_177956_o() + 1 + down, pos.func_177952_p() - down, false, false, true);
    }

    private void sendParticle(EntityPlayerMP player, float x, float y, float z, boolean r, boolean g, boolean b) {
        // Each true flag sets its offset argument to 1.05 instead of 0; the packet carries speed 0
        // and count 8.
        player.field_71135_a.func_147359_a(new SPacketParticles(EnumParticleTypes.REDSTONE, false, x, y, z, r ? 1.05f : 0, g ? 1.05f : 0, b ? 1.05f : 0, 0, 8));
    }
}
