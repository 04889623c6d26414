/*
 * True when func_177746_a on func_175723_af's result fails or func_189509_E holds; either one
 * alone is enough.
 */
package com.prototype.warps.utils;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public final class PosUtils {
	public static boolean isOutsideBorder(World world, BlockPos pos) {
		return !world.func_175723_af().func_177746_a(pos) || world.func_189509_E(pos);
	}
}
