// Stand-in for Minecraft
package net.minecraft.client.renderer.texture;

public class TextureAtlasSprite {
	private final float minU;
	private final float minV;

	public TextureAtlasSprite(float minU, float minV) {
		this.minU = minU;
		this.minV = minV;
	}

	public float func_94209_e() {
		return minU;
	}

	public float func_94212_f() {
		// A fixed 1/16 width here; Minecraft uses the stitched sprite's size.
		return minU + 1 / 16f;
	}

	public float func_94206_g() {
		return minV;
	}

	public float func_94210_h() {
		return minV + 1 / 16f;
	}
}
