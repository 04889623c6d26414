/*
 * Mod entry point. Pre-init stores the mod logger and, on the server side only, registers the
 * region-owner handler and creates the warp manager. Holder registers the protector block and
 * receives the protector and warp-dust objects by registry name.
 */
import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.registry.GameRegistry;

import org.apache.logging.log4j.Logger;

@Mod(modid = ModConstants.MOD_ID, name = ModConstants.MOD_NAME, version = ModConstants.VERSION, dependencies = ModConstants.DEPENDENCIES, acceptableRemoteVersions = "*")
public final class WarpsMod {
	@Mod.Instance(ModConstants.MOD_ID)
	public static WarpsMod INSTANCE;

	public WarpManager getWarpManager() {
		return WarpManager.getInstance();
	}

	@Mod.EventHandler
	public void preInit(FMLPreInitializationEvent event) {
		// getLogger returns null until this has run.
		LOGGER = event.getModLog();
		if (FMLCommonHandler.instance().getSide().isServer()) {
			preInitServer(event);
		}
	}

	private void preInitServer(FMLPreInitializationEvent event) {
		// The class itself is registered, so its static handler methods are the ones subscribed.
		MinecraftForge.EVENT_BUS.register(RemoveOwnerHandler.class);
		// creating the manager registers its message receiver and world handlers
		getWarpManager();
	}

	private static Logger LOGGER;

	public static Logger getLogger() {
		return LOGGER;
	}

	/**
	 * Mod registrator
	 */
	@Mod.EventBusSubscriber(modid = ModConstants.MOD_ID)
	@GameRegistry.ObjectHolder(ModConstants.MOD_ID)
	public static final class Holder {
		/**
		 * Forge fills these null fields with the registered objects; an object that is never
		 * registered leaves its field null.
		 */
		public static final ProtectorBlock PROTECTOR = null;

		@GameRegistry.ObjectHolder("borealisexpansion:material")
		public static final Item WARP_DUST = null;

		@SubscribeEvent
		public static void registerBlocks(RegistryEvent.Register<Block> event) {
			event.getRegistry().register(new ProtectorBlock());
		}
	}
}
