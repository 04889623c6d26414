// Stand-in for Minecraft
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

public class BufferBuilder {
	public final List<double[]> vertices = new ArrayList<>();
	private final double[] vertex = new double[9];

	public BufferBuilder func_181662_b(double x, double y, double z) {
		vertex[0] = x;
		vertex[1] = y;
		vertex[2] = z;
		return this;
	}

	public BufferBuilder func_187315_a(double u, double v) {
		vertex[3] = u;
		vertex[4] = v;
		return this;
	}

	public BufferBuilder func_181666_a(float red, float green, float blue, float alpha) {
		vertex[5] = red;
		vertex[6] = green;
		vertex[7] = blue;
		vertex[8] = alpha;
		return this;
	}

	public BufferBuilder func_187314_a(int skyLight, int blockLight) {
		// Light values are dropped here; Minecraft writes them into the vertex.
		return this;
	}

	public void func_181675_d() {
		vertices.add(vertex.clone());
	}
}
