import static org.junit.Assert.*;

import com.prototype.warps.common.Warp;
import com.prototype.warps.settings.Settings;
import com.prototype.worlddefender.event.RemoveOwnerEvent;
import com.prototype.worlddefender.protection.regions.ProtectedRegion;

import gg.borealis.megaserver.api.Api;
import gg.borealis.megaserver.api.warps.WarpRecord;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

import net.minecraft.block.material.EnumPushReaction;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.BeforeClass;
import org.junit.Test;

// The server's jobs, on the mod as the stand-in loader starts it; each test keeps to its own warps and blocks.
public class ServerTest {
	private static final WorldServer world = new WorldServer(0);
	private static final EntityPlayerMP player = new EntityPlayerMP();
	private static WarpManager manager;

	@BeforeClass
	public static void load() throws Exception {
		FMLCommonHandler.instance().getMinecraftServerInstance().field_71305_c = new WorldServer[]{world};
		Loader.load(Side.SERVER, WarpsMod.class, WarpsMod.Holder.class, WarpParticle.class, BorealisWailaPlugin.class);
		manager = WarpsMod.INSTANCE.getWarpManager();
	}

	private static Warp record(String name, int dimension, double x, double z) {
		WarpRecord record = new WarpRecord(name, dimension, x, 64, z, "Steve");
		Api.get().warps().add(record);
		return new Warp(record);
	}

	private static Warp protectedWarp(String name, double x, double z) {
		Warp warp = record(name, 0, x, z);
		manager.addWarp(warp);
		WarpProtection.protect(player, world, warp);
		return warp;
	}

	private static long cached(int x, int z) {
		return manager.warpsAt(world, new BlockPos(x, 64, z)).count();
	}

	private static boolean recorded(String name, int dimension) {
		return Api.get().warps().getAllInWorld(dimension, true).join().stream().anyMatch(record -> record.name.equals(name));
	}

	private static boolean air(int x, int y, int z) {
		return world.func_175623_d(new BlockPos(x, y, z));
	}

	private static Warp warp(double x, double y, double z) {
		return new Warp(new WarpRecord("unrecorded", 0, x, y, z, "Steve"));
	}

	private static void assertRefused(String message, double x, double y, double z) {
		Warp warp = warp(x, y, z);
		assertEquals(message, assertThrows(RuntimeException.class, () -> WarpProtection.protect(player, world, warp)).getMessage());
	}

	@Test
	public void startRegistersTheProtectorAndCachesTheLoadedWorldsWarps() {
		assertEquals("warps:protector", WarpsMod.Holder.PROTECTOR.getRegistryName().toString());
		record("spawn", 0, -0.5, -0.5);
		record("lava", -1, -0.5, -0.5);
		MinecraftForge.EVENT_BUS.post(new WorldEvent.Load(world));
		assertEquals("spawn", manager.findWarp(world, new BlockPos(-1, 64, -1)).get().getName());
		assertFalse(manager.findWarp(new WorldServer(-1), new BlockPos(-1, 64, -1)).isPresent());
	}

	@Test
	public void protectPlacesTheColumnOrRefusesAndUnprotectRemovesOnlyProtectors() {
		WarpProtection.protect(player, world, warp(10.5, 64, 10.5));
		assertEquals(false, world.func_180495_p(new BlockPos(10, 64, 10)).func_177229_b(ProtectorBlock.IS_TOP_SIDE));
		assertEquals(true, world.func_180495_p(new BlockPos(10, 65, 10)).func_177229_b(ProtectorBlock.IS_TOP_SIDE));
		WarpProtection.unprotect(world, warp(10.5, 64, 10.5).getPosition());
		assertTrue(air(10, 64, 10) && air(10, 65, 10));

		assertRefused("Варп должен находится в пределах мира", 40000000.5, 64, 0.5);
		assertRefused("Варп должен находится в пределах мира", 0.5, 255, 0.5);
		assertRefused("Вы должны стоять на середине блока чтобы поставить варп", 20.9, 64, 20.5);
		world.func_175656_a(new BlockPos(20, 65, 20), Blocks.field_150378_br.func_176223_P());
		assertRefused("Вы не можете установить варп внутри блоков.", 20.5, 64, 20.5);
		WarpProtection.unprotect(world, warp(20.5, 64, 20.5).getPosition());
		assertTrue(air(20, 64, 20) && !air(20, 65, 20));

		Settings.protectedWarps = false;
		WarpProtection.protect(player, world, warp(30.5, 64, 30.5));
		Settings.protectedWarps = true;
		assertTrue(air(30, 64, 30));
	}

	@Test
	public void checkerWarnsALivingPlayerOfAnIncompleteColumnAfterLoadingItsChunk() {
		Warp warp = record("checked", 0, 100.5, 100.5);
		EntityPlayerMP checking = new EntityPlayerMP();
		new ProtectorChecker(warp, checking, world).check();
		assertTrue(world.func_175667_e(new BlockPos(100, 64, 100)));
		assertEquals("На варпе не был найден блок защиты.", checking.messages.get(0).text);
		assertSame(TextFormatting.DARK_RED, checking.messages.get(0).style.color);

		WarpProtection.protect(checking, world, warp);
		new ProtectorChecker(warp, checking, world).check();
		world.func_175698_g(new BlockPos(100, 65, 100));
		checking.field_70128_L = true;
		new ProtectorChecker(warp, checking, world).check();
		assertEquals(1, checking.messages.size());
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

	@Test
	public void cacheFollowsWorldLoadsAndHoldsEachWarpOnce() {
		record("twice", 0, 200.5, 200.5);
		MinecraftForge.EVENT_BUS.post(new WorldEvent.Load(world));
		MinecraftForge.EVENT_BUS.post(new WorldEvent.Load(world));
		assertEquals(1, cached(200, 200));
		MinecraftForge.EVENT_BUS.post(new WorldEvent.Unload(world));
		assertEquals(0, cached(200, 200));
		manager.loadAllWorlds();
		assertEquals(1, cached(200, 200));
		manager.addWarp(warp(205.5, 64, 205.5));
		assertEquals(1, cached(205, 205));
	}

	@Test
	public void deleteWarpRemovesItsProtectorsHereOrMessagesTheServerOfItsWorld() {
		manager.deleteWarp(protectedWarp("here", 300.5, 300.5));
		assertEquals(0, cached(300, 300));
		assertTrue(air(300, 65, 300));
		assertFalse(recorded("here", 0));

		Warp there = record("there", 7, 300.5, 300.5);
		WorldServer elsewhere = new WorldServer(7);
		WarpProtection.protect(player, elsewhere, there);
		manager.deleteWarp(there);
		assertEquals(Collections.singletonList("world:7 warps DELETE:7:300:64:300"), Api.get().messaging().sent);
		assertFalse(elsewhere.func_175623_d(new BlockPos(300, 64, 300)));
		assertFalse(recorded("there", 7));

		protectedWarp("one", 310.5, 310.5);
		manager.addWarp(record("two", 0, 310.4, 310.6));
		manager.removeWarpsAt(world, new BlockPos(310, 64, 310));
		assertEquals(0, cached(310, 310));
		assertFalse(recorded("one", 0) || recorded("two", 0));
	}

	@Test
	public void deleteMessageDropsTheWarpAndItsProtectors() {
		protectedWarp("sent", 400.5, 400.5);
		Api.get().messaging().receive("lobby", "other", "warps", "HELLO:0:400:64:400".getBytes(StandardCharsets.UTF_8));
		assertEquals(1, cached(400, 400));
		Api.get().messaging().receive("lobby", "other", "warps", "DELETE:0:400:64:400".getBytes(StandardCharsets.UTF_8));
		assertEquals(0, cached(400, 400));
		assertTrue(air(400, 64, 400) && air(400, 65, 400));
	}

	@Test
	public void regionLosingItsLastOwnersLosesItsWarps() {
		Warp inside = record("inside", 0, 500.5, 500.5);
		record("outside", 0, 520.5, 520.5);
		record("nether", -1, 500.5, 500.5);
		manager.loadAllWorlds();
		WarpProtection.protect(player, world, inside);
		BlockPos min = new BlockPos(495, 0, 495);
		BlockPos max = new BlockPos(505, 255, 505);
		MinecraftForge.EVENT_BUS.post(new RemoveOwnerEvent(world, new ProtectedRegion(min, max, new HashSet<>(Arrays.asList("alice", "bob"))), Collections.singleton("alice")));
		assertEquals(1, cached(500, 500));
		MinecraftForge.EVENT_BUS.post(new RemoveOwnerEvent(world, new ProtectedRegion(min, max, Collections.singleton("alice")), Collections.singleton("alice")));
		assertEquals(0, cached(500, 500));
		assertFalse(recorded("inside", 0));
		assertTrue(air(500, 65, 500));
		assertEquals(1, cached(520, 520));
		assertTrue(recorded("nether", -1));
	}
}
