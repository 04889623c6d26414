/*
 * Server tests that share one world, player and warp manager, prepared once by recording a
 * dimension -1 warp and then running ServerExample. Each test uses its own x, z spots, because
 * records and blocks left by other tests stay in the shared world and API store. record writes
 * only to the API store. The manager's cache fills from world load events, addWarp or
 * loadAllWorlds, and protectedWarp also places the protector column.
 */
import static org.junit.Assert.*;

import com.prototype.warps.common.Warp;
import com.prototype.warps.settings.Settings;
import com.prototype.worlddefender.event.RemoveOwnerEvent;
import com.prototype.worlddefender.protection.regions.ProtectedRegion;

import gg.borealis.megaserver.api.Api;
import gg.borealis.megaserver.api.warps.WarpRecord;

import mcp.mobius.waila.api.IWailaRegistrar;
import mcp.mobius.waila.config.FormattingConfig;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import net.minecraft.block.material.EnumPushReaction;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.DimensionManager;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.WorldEvent;

import org.junit.BeforeClass;
import org.junit.Test;

public class ServerTest {
	private static WorldServer world;
	private static final EntityPlayerMP player = new EntityPlayerMP();
	private static WarpManager manager;

	@BeforeClass
	public static void load() throws Exception {
		// Recorded before the overworld loads and at spawn's x and z, so a test can show that a
		// never-loaded world's warps are not cached.
		record("lava", -1, 0.5, 0.5);
		ServerExample.main(new String[0]);
		world = DimensionManager.getWorld(0);
		manager = WarpsMod.INSTANCE.getWarpManager();
	}

	/**
	 * Writes to the API store only; the returned Warp stays uncached until a load or addWarp.
	 * Every record sits at y 64.
	 */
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

	private static List<Object> lookAt(int x, int y, int z) {
		return IWailaRegistrar.INSTANCE.lookAt(player, world, new BlockPos(x, y, z));
	}

	/**
	 * Each call stores one more record named refused, then expects protect to throw exactly this
	 * message.
	 */
	private static void assertRefused(String message, double x, double z) {
		Warp warp = record("refused", 0, x, z);
		assertEquals(message, assertThrows(RuntimeException.class, () -> WarpProtection.protect(player, world, warp)).getMessage());
	}

	@Test
	public void startRegistersTheProtectorAndCachesTheLoadedWorldsWarps() {
		assertEquals("warps:protector", WarpsMod.Holder.PROTECTOR.getRegistryName().toString());
		assertEquals("spawn", manager.findWarp(world, new BlockPos(0, 64, 0)).get().getName());
		// The lava record shares this block, but its dimension was never loaded, so nothing is
		// found.
		assertFalse(manager.findWarp(new WorldServer(-1), new BlockPos(0, 64, 0)).isPresent());
	}

	@Test
	public void protectPlacesTheColumnOrRefusesAndUnprotectRemovesOnlyProtectors() {
		Warp column = record("column", 0, 10.5, 10.5);
		WarpProtection.protect(player, world, column);
		// The bottom half sits at the warp's block (y 64) and the top half at y 65.
		assertEquals(false, world.func_180495_p(new BlockPos(10, 64, 10)).func_177229_b(ProtectorBlock.IS_TOP_SIDE));
		assertEquals(true, world.func_180495_p(new BlockPos(10, 65, 10)).func_177229_b(ProtectorBlock.IS_TOP_SIDE));
		WarpProtection.unprotect(world, column.getPosition());
		assertTrue(air(10, 64, 10) && air(10, 65, 10));

		// Three refusals: a spot far outside the world, then x 20.9 sitting 0.4 off the block
		// centre, then a column whose top spot is already filled.
		assertRefused("Варп должен находится в пределах мира", 40000000.5, 0.5);
		assertRefused("Вы должны стоять на середине блока чтобы поставить варп", 20.9, 20.5);
		world.func_175656_a(new BlockPos(20, 65, 20), Blocks.field_150378_br.func_176223_P());
		assertRefused("Вы не можете установить варп внутри блоков.", 20.5, 20.5);
		// Unprotect removes only protector blocks, so the block placed at y 65 stays.
		WarpProtection.unprotect(world, record("stone", 0, 20.5, 20.5).getPosition());
		assertTrue(air(20, 64, 20) && !air(20, 65, 20));

		// With protection off nothing is placed. The flag is reset before asserting, so a failed
		// assertion cannot leave it off.
		Settings.protectedWarps = false;
		WarpProtection.protect(player, world, record("off", 0, 30.5, 30.5));
		Settings.protectedWarps = true;
		assertTrue(air(30, 64, 30));
	}

	@Test
	public void checkerWarnsALivingPlayerOfAnIncompleteColumnAfterLoadingItsChunk() {
		Warp warp = record("checked", 0, 100.5, 100.5);
		// With no protector present, check loads the warp's chunk and sends one dark red warning.
		new ProtectorChecker(warp, player, world).check();
		assertTrue(world.func_175667_e(new BlockPos(100, 64, 100)));
		assertEquals("На варпе не был найден блок защиты.", player.messages.get(0).text);
		assertSame(TextFormatting.DARK_RED, player.messages.get(0).style.color);

		// A full column adds no message. After the top half is removed and field_70128_L is set,
		// check still sends none, since per the test's name only living players are warned.
		WarpProtection.protect(player, world, warp);
		new ProtectorChecker(warp, player, world).check();
		world.func_175698_g(new BlockPos(100, 65, 100));
		player.field_70128_L = true;
		new ProtectorChecker(warp, player, world).check();
		assertEquals(1, player.messages.size());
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
		// Only the bottom has a func_180646_a box. The bottom also gives BLOCK as its push
		// reaction and false from both func_149686_d and func_149662_c.
		assertSame(ProtectorBlock.SLAB_BOX, block.func_180646_a(bottom, world, null));
		assertNull(block.func_180646_a(top, world, null));
		assertSame(EnumPushReaction.BLOCK, block.func_149656_h(bottom));
		assertFalse(block.func_149686_d(bottom) || block.func_149662_c(bottom));
	}

	@Test
	public void cacheFollowsWorldLoadsAndHoldsEachWarpOnce() {
		// A second load must not duplicate the record. Unloading empties the cache, and
		// loadAllWorlds refills it from the API store.
		record("twice", 0, 200.5, 200.5);
		MinecraftForge.EVENT_BUS.post(new WorldEvent.Load(world));
		MinecraftForge.EVENT_BUS.post(new WorldEvent.Load(world));
		assertEquals(1, cached(200, 200));
		MinecraftForge.EVENT_BUS.post(new WorldEvent.Unload(world));
		assertEquals(0, cached(200, 200));
		manager.loadAllWorlds();
		assertEquals(1, cached(200, 200));
	}

	@Test
	public void deleteWarpRemovesItsProtectorsHereOrMessagesTheServerOfItsWorld() {
		// In a loaded world, deleting clears the cache entry, the protector blocks and the API
		// record.
		manager.deleteWarp(protectedWarp("here", 300.5, 300.5));
		assertEquals(0, cached(300, 300));
		assertTrue(air(300, 65, 300));
		assertFalse(recorded("here", 0));

		// Dimension 7's world is built here but never loaded, so deleteWarp leaves its blocks and
		// instead sends DELETE:dimension:x:y:z, with block coordinates, on channel warps to
		// world:7. Reading sent.get(0) requires this to be the run's first message.
		Warp there = record("there", 7, 300.5, 300.5);
		WorldServer elsewhere = new WorldServer(7);
		WarpProtection.protect(player, elsewhere, there);
		manager.deleteWarp(there);
		assertEquals("world:7 warps DELETE:7:300:64:300", Api.get().messaging().sent.get(0));
		assertFalse(elsewhere.func_175623_d(new BlockPos(300, 64, 300)));

		// One protected and one merely cached warp share block (310, 64, 310); removeWarpsAt drops
		// both from the cache and the API store.
		protectedWarp("one", 310.5, 310.5);
		manager.addWarp(record("two", 0, 310.4, 310.6));
		manager.removeWarpsAt(world, new BlockPos(310, 64, 310));
		assertEquals(0, cached(310, 310));
		assertFalse(recorded("one", 0) || recorded("two", 0));
	}

	@Test
	public void deleteMessageDropsTheWarpAndItsProtectors() {
		protectedWarp("sent", 400.5, 400.5);
		// HELLO is ignored, while DELETE:0:400:64:400 removes the warp and both blocks of its
		// column.
		Api.get().messaging().receive("lobby", "other", "warps", "HELLO:0:400:64:400".getBytes());
		assertEquals(1, cached(400, 400));
		Api.get().messaging().receive("lobby", "other", "warps", "DELETE:0:400:64:400".getBytes());
		assertEquals(0, cached(400, 400));
		assertTrue(air(400, 64, 400) && air(400, 65, 400));
	}

	@Test
	public void regionLosingItsLastOwnersLosesItsWarps() {
		Warp inside = record("inside", 0, 500.5, 500.5);
		record("outside", 0, 520.5, 520.5);
		manager.loadAllWorlds();
		WarpProtection.protect(player, world, inside);
		BlockPos min = new BlockPos(495, 0, 495);
		BlockPos max = new BlockPos(505, 255, 505);
		// The region covers x and z 495 to 505. Removing alice while bob still owns it keeps the
		// warp. Removing its only owner drops the warp and its protector, and the warp at 520,
		// outside the region, stays.
		MinecraftForge.EVENT_BUS.post(new RemoveOwnerEvent(world, new ProtectedRegion(min, max, "alice", "bob"), Collections.singleton("alice")));
		assertEquals(1, cached(500, 500));
		MinecraftForge.EVENT_BUS.post(new RemoveOwnerEvent(world, new ProtectedRegion(min, max, "alice"), Collections.singleton("alice")));
		assertEquals(0, cached(500, 500));
		assertTrue(air(500, 65, 500));
		assertEquals(1, cached(520, 520));
	}

	@Test
	public void tooltipShowsTheWarpOnEitherBlockOfItsColumn() {
		protectedWarp("shown", 600.5, 600.5);
		List<Object> bottom = lookAt(600, 64, 600);
		// Entry 0 is the stack of Blocks.field_150378_br, followed by the name, the creator and
		// the formatted mod name; the top block repeats those lines.
		assertSame(Blocks.field_150378_br, ((ItemStack) bottom.get(0)).item);
		String modName = String.format(FormattingConfig.modNameFormat, "§6Examplecraft§9 | §bWarps");
		assertEquals(Arrays.asList("Warp: shown", "Created by Steve", modName), bottom.subList(1, 4));
		assertEquals(bottom.subList(1, 4), lookAt(600, 65, 600).subList(1, 4));

		// A protector with no warp, and one under a cached warp marked not warpable, each get
		// their own first line.
		world.func_175656_a(new BlockPos(610, 64, 610), WarpsMod.Holder.PROTECTOR.func_176223_P());
		assertEquals("No warp stands on this protector", lookAt(610, 64, 610).get(1));
		WarpRecord closed = new WarpRecord("closed", 0, 620.5, 64, 620.5, "Steve");
		closed.warpable = false;
		manager.addWarp(new Warp(closed));
		world.func_175656_a(new BlockPos(620, 64, 620), WarpsMod.Holder.PROTECTOR.func_176223_P());
		assertEquals("This warp cannot be used", lookAt(620, 64, 620).get(1));
	}
}
