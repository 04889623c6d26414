// Stand-in for Minecraft
package net.minecraft.world.border;

import net.minecraft.util.math.BlockPos;

public class WorldBorder {
	private final double radius = 3.0E7;

	public boolean func_177746_a(BlockPos pos) {
		return pos.func_177958_n() + 1 > -radius && pos.func_177958_n() < radius && pos.func_177952_p() + 1 > -radius && pos.func_177952_p() < radius;
	}
}
