/*
 * Immutable dimension number plus exact coordinates, convertible to the block that contains them.
 */
package com.prototype.warps.utils;

import net.minecraft.util.math.BlockPos;

public class Position {
	private final int world;
	private final double x;
	private final double y;
	private final double z;

	public Position(int world, double x, double y, double z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public int getWorld() {
		return world;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public double getZ() {
		return z;
	}

	/**
	 * Floors before casting so negatives land in the right block: -0.5 gives -1 where a bare cast
	 * would give 0, and 10.5 gives 10.
	 */
	public BlockPos toBlockPos() {
		return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
	}
}
