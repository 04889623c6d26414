// Stand-in for Forge
package net.minecraftforge.fml.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import net.minecraftforge.fml.relauncher.Side;

@Retention(RetentionPolicy.RUNTIME)
public @interface Mod {
	String modid();

	/**
	 * No default here, unlike Forge, which defaults this and the three elements below to empty.
	 */
	String name();

	String version();

	String dependencies();

	String acceptableRemoteVersions();

	@Retention(RetentionPolicy.RUNTIME)
	@interface Instance {
		String value();
	}

	@Retention(RetentionPolicy.RUNTIME)
	@interface EventHandler {
	}

	@Retention(RetentionPolicy.RUNTIME)
	@interface EventBusSubscriber {
		String modid();

		Side[] value() default {Side.CLIENT, Side.SERVER};
	}
}
