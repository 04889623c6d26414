// Stand-in for Minecraft
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.particle.Particle;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.util.ResourceLocation;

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

	public static class ParticleManager {
		public final List<Particle> particles = new ArrayList<>();

		public void func_78873_a(Particle particle) {
			particles.add(particle);
		}

		public void func_78868_a() {
			particles.forEach(Particle::func_189213_a);
			particles.removeIf(particle -> !particle.func_187113_k());
		}
	}

	public static class TextureMap {
		private int sprites;

		public TextureAtlasSprite func_174942_a(ResourceLocation location) {
			String png = "/assets/" + location.func_110624_b() + "/textures/" + location.func_110623_a() + ".png";
			// Throws when the png is absent from the classpath; Minecraft registers the sprite
			// anyway and only logs a load error later, while stitching.
			if (TextureMap.class.getResource(png) == null) {
				throw new IllegalArgumentException("Missing texture " + png);
			}
			return new TextureAtlasSprite(sprites % 16 / 16f, sprites++ / 16 / 16f);
		}
	}
}
