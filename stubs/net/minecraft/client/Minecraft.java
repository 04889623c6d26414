// Stand-in for Minecraft
package net.minecraft.client;

import net.minecraft.client.particle.ParticleManager;
import net.minecraft.client.renderer.texture.TextureMap;

public class Minecraft {
	private static final Minecraft INSTANCE = new Minecraft();
	public final ParticleManager field_71452_i = new ParticleManager();
	private final TextureMap textureMap = new TextureMap();

	public static Minecraft func_71410_x() {
		return INSTANCE;
	}

	public TextureMap func_147117_R() {
		return textureMap;
	}
}
