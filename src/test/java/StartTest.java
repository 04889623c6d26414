import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import gg.borealis.megaserver.api.Api;
import gg.borealis.megaserver.api.warps.WarpRecord;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.Test;

public class StartTest {
	@Test
	public void serverLoadRegistersTheProtectorAndCachesTheLoadedWorldsWarps() throws Exception {
		WorldServer overworld = new WorldServer(0);
		WorldServer nether = new WorldServer(-1);
		FMLCommonHandler.instance().getMinecraftServerInstance().field_71305_c = new WorldServer[]{overworld, nether};
		Api.get().warps().add(new WarpRecord("spawn", 0, 0.5, 64, 0.5, "Steve"));
		Api.get().warps().add(new WarpRecord("lava", -1, 0.5, 64, 0.5, "Alex"));

		Loader.load(Side.SERVER, WarpsMod.class, WarpsMod.Holder.class, WarpParticle.class, BorealisWailaPlugin.class);
		assertNotNull(WarpsMod.INSTANCE);
		assertEquals("warps:protector", WarpsMod.Holder.PROTECTOR.getRegistryName().toString());

		MinecraftForge.EVENT_BUS.post(new WorldEvent.Load(overworld));
		WarpManager manager = WarpsMod.INSTANCE.getWarpManager();
		assertEquals("spawn", manager.findWarp(overworld, new BlockPos(0, 64, 0)).get().getName());
		assertFalse(manager.findWarp(nether, new BlockPos(0, 64, 0)).isPresent());
	}
}
