import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.prototype.warps.common.Warp;
import com.prototype.warps.settings.Settings;

import gg.borealis.megaserver.api.warps.WarpRecord;

import net.minecraft.block.material.EnumPushReaction;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.BeforeClass;
import org.junit.Test;

public class ProtectionTest {
	private final WorldServer world = new WorldServer(0);
	private final EntityPlayerMP player = new EntityPlayerMP();

	@BeforeClass
	public static void load() throws Exception {
		Loader.load(Side.SERVER, WarpsMod.class, WarpsMod.Holder.class, WarpParticle.class, BorealisWailaPlugin.class);
	}

	private static Warp warp(double x, double y, double z) {
		return new Warp(new WarpRecord("home", 0, x, y, z, "Steve"));
	}

	private IBlockState state(int x, int y, int z) {
		return world.func_180495_p(new BlockPos(x, y, z));
	}

	private void assertRefused(String message, Warp warp) {
		assertEquals(message, assertThrows(RuntimeException.class, () -> WarpProtection.protect(player, world, warp)).getMessage());
	}

	@Test
	public void protectPlacesTheColumnOrRefusesAndUnprotectRemovesOnlyProtectors() {
		WarpProtection.protect(player, world, warp(10.5, 64, 10.5));
		assertEquals(false, state(10, 64, 10).func_177229_b(ProtectorBlock.IS_TOP_SIDE));
		assertEquals(true, state(10, 65, 10).func_177229_b(ProtectorBlock.IS_TOP_SIDE));

		assertRefused("Варп должен находится в пределах мира", warp(40000000.5, 64, 0.5));
		assertRefused("Варп должен находится в пределах мира", warp(0.5, 255, 0.5));
		assertRefused("Вы должны стоять на середине блока чтобы поставить варп", warp(20.9, 64, 20.5));
		world.func_175656_a(new BlockPos(30, 65, 30), Blocks.field_150378_br.func_176223_P());
		assertRefused("Вы не можете установить варп внутри блоков.", warp(30.5, 64, 30.5));
		Settings.protectedWarps = false;
		WarpProtection.protect(player, world, warp(40.5, 64, 40.5));
		Settings.protectedWarps = true;
		assertTrue(world.func_175623_d(new BlockPos(20, 64, 20)) && world.func_175623_d(new BlockPos(30, 64, 30)) && world.func_175623_d(new BlockPos(40, 64, 40)));

		WarpProtection.unprotect(world, warp(10.5, 64, 10.5).getPosition());
		WarpProtection.unprotect(world, warp(30.5, 64, 30.5).getPosition());
		assertTrue(world.func_175623_d(new BlockPos(10, 64, 10)) && world.func_175623_d(new BlockPos(10, 65, 10)));
		assertSame(Blocks.field_150378_br, state(30, 65, 30).func_177230_c());
	}

	@Test
	public void checkerWarnsALivingPlayerOfAnIncompleteColumnAfterLoadingItsChunk() {
		Warp warp = warp(100.5, 64, 100.5);
		new ProtectorChecker(warp, player, world).check();
		assertTrue(world.func_175667_e(new BlockPos(100, 64, 100)));
		assertEquals("На варпе не был найден блок защиты.", player.messages.get(0).text);
		assertSame(TextFormatting.DARK_RED, player.messages.get(0).style.color);

		world.func_175656_a(new BlockPos(100, 64, 100), WarpsMod.Holder.PROTECTOR.func_176223_P());
		new ProtectorChecker(warp, player, world).check();
		assertEquals(2, player.messages.size());
		world.func_175656_a(new BlockPos(100, 65, 100), WarpsMod.Holder.PROTECTOR.func_176203_a(1));
		new ProtectorChecker(warp, player, world).check();
		player.field_70128_L = true;
		new ProtectorChecker(warp(200.5, 64, 200.5), player, world).check();
		assertEquals(2, player.messages.size());
	}

	@Test
	public void protectorBlockRules() {
		ProtectorBlock block = WarpsMod.Holder.PROTECTOR;
		IBlockState bottom = block.func_176203_a(0);
		IBlockState top = block.func_176203_a(1);
		assertEquals(true, top.func_177229_b(ProtectorBlock.IS_TOP_SIDE));
		assertEquals(0, block.func_176201_c(bottom));
		assertEquals(1, block.func_176201_c(top));
		assertSame(ProtectorBlock.TALL_BOX, block.func_185496_a(bottom, world, null));
		assertSame(ProtectorBlock.TOP_BOX, block.func_185496_a(top, world, null));
		assertSame(ProtectorBlock.SLAB_BOX, block.func_180646_a(bottom, world, null));
		assertNull(block.func_180646_a(top, world, null));
		assertSame(EnumPushReaction.BLOCK, block.func_149656_h(bottom));
		assertFalse(block.func_149686_d(bottom) || block.func_149662_c(bottom));
	}
}
