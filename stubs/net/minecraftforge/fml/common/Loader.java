// Stand-in for Forge's mod loader
package net.minecraftforge.fml.common;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;

import mcp.mobius.waila.api.IWailaPlugin;
import mcp.mobius.waila.api.IWailaRegistrar;
import mcp.mobius.waila.api.WailaPlugin;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.util.text.translation.I18n;
import net.minecraftforge.client.event.TextureStitchEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;

import org.apache.logging.log4j.LogManager;

import sun.misc.Unsafe;

public class Loader {
	/**
	 * Does the whole load in one call, without the init and post-init phases Forge also runs.
	 */
	public static void load(Side side, Class<?>... classes) throws Exception {
		FMLCommonHandler.instance().side = side;
		for (Class<?> type : classes) {
			Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
			if (subscriber != null && Arrays.asList(subscriber.value()).contains(side)) {
				MinecraftForge.EVENT_BUS.register(type);
			}
		}
		for (Class<?> type : classes) {
			Mod mod = type.getAnnotation(Mod.class);
			if (mod != null) {
				I18n.load(mod.modid());
				Object instance = type.getDeclaredConstructor().newInstance();
				for (Field field : type.getFields()) {
					if (field.isAnnotationPresent(Mod.Instance.class)) {
						field.set(null, instance);
					}
				}
				for (Method method : type.getMethods()) {
					if (method.isAnnotationPresent(Mod.EventHandler.class)) {
						// Every @EventHandler method gets the pre-init event whatever its
						// parameter type; Forge calls each with its own event type.
						method.invoke(instance, new FMLPreInitializationEvent(LogManager.getLogger(mod.modid())));
					}
				}
			}
		}
		// Only a block registry event is posted; Forge also posts one for items and other
		// registries.
		RegistryEvent.Register<Block> blocks = new RegistryEvent.Register<>();
		MinecraftForge.EVENT_BUS.post(blocks);
		Field theUnsafe = Unsafe.class.getDeclaredField("theUnsafe");
		theUnsafe.setAccessible(true);
		Unsafe unsafe = (Unsafe) theUnsafe.get(null);
		for (Class<?> type : classes) {
			GameRegistry.ObjectHolder holder = type.getAnnotation(GameRegistry.ObjectHolder.class);
			// static finals, set as Forge does, once the class has run its "= null"
			for (Field field : holder == null ? new Field[0] : Class.forName(type.getName()).getFields()) {
				GameRegistry.ObjectHolder own = field.getAnnotation(GameRegistry.ObjectHolder.class);
				String name = own != null ? own.value() : holder.value() + ":" + field.getName().toLowerCase();
				unsafe.putObject(unsafe.staticFieldBase(field), unsafe.staticFieldOffset(field), blocks.entries.stream().filter(block -> block.getRegistryName().toString().equals(name)).findAny().orElse(null));
			}
			if (type.isAnnotationPresent(WailaPlugin.class)) {
				((IWailaPlugin) type.getDeclaredConstructor().newInstance()).register(IWailaRegistrar.INSTANCE);
			}
		}
		if (side == Side.CLIENT) {
			MinecraftForge.EVENT_BUS.post(new TextureStitchEvent.Pre(Minecraft.func_71410_x().func_147117_R()));
		}
	}
}
