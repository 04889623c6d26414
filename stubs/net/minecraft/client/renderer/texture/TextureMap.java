// Stand-in for Minecraft
package net.minecraft.client.renderer.texture;

import net.minecraft.util.ResourceLocation;

public class TextureMap {
	private int sprites;

	public TextureAtlasSprite func_174942_a(ResourceLocation location) {
		String png = "/assets/" + location.func_110624_b() + "/textures/" + location.func_110623_a() + ".png";
		if (TextureMap.class.getResource(png) == null) {
			throw new IllegalArgumentException("Missing texture " + png);
		}
		float u = (sprites % 16) / 16f;
		float v = (sprites++ / 16) / 16f;
		return new TextureAtlasSprite(u, u + 1 / 16f, v, v + 1 / 16f);
	}
}
