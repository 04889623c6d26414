/*
 * Boots a one-world server and shows the mod working: a spawn warp is recorded in the API store,
 * the mod classes are loaded server side, and only then is the overworld's load event posted.
 * ServerTest shows that this event is when a loaded world's warps enter the manager's cache.
 */
import gg.borealis.megaserver.api.Api;
import gg.borealis.megaserver.api.warps.WarpRecord;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.relauncher.Side;

public class ServerExample {
	public static void main(String[] args) throws Exception {
		WorldServer overworld = new WorldServer(0);
		FMLCommonHandler.instance().getMinecraftServerInstance().field_71305_c = new WorldServer[]{overworld};
		Api.get().warps().add(new WarpRecord("spawn", 0, 0.5, 64, 0.5, "Steve"));
		Loader.load(Side.SERVER, WarpsMod.class, WarpsMod.Holder.class, WarpParticle.class, BorealisWailaPlugin.class);
		MinecraftForge.EVENT_BUS.post(new WorldEvent.Load(overworld));

		System.out.println("Protector block: " + WarpsMod.Holder.PROTECTOR.getRegistryName());
		// The record's 0.5, 64, 0.5 lies in block (0, 64, 0), so spawn is found here.
		WarpsMod.INSTANCE.getWarpManager().findWarp(overworld, new BlockPos(0, 64, 0)).ifPresent(warp -> System.out.println("Warp in dimension 0: " + warp.getName()));
	}
}
