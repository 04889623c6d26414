// Stand-in for Forge
package net.minecraftforge.fml.common;

import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.relauncher.Side;

public class FMLCommonHandler {
	private static final FMLCommonHandler INSTANCE = new FMLCommonHandler();
	private final MinecraftServer server = new MinecraftServer();
	Side side = Side.SERVER;

	public static FMLCommonHandler instance() {
		return INSTANCE;
	}

	public Side getSide() {
		return side;
	}

	public MinecraftServer getMinecraftServerInstance() {
		// Never null here, unlike Forge on a client without a server.
		return server;
	}

	public static class MinecraftServer {
		public WorldServer[] field_71305_c = new WorldServer[0];
	}
}
