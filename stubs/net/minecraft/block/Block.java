// Stand-in for Minecraft
package net.minecraft.block;

import java.util.Random;

import net.minecraft.block.material.EnumPushReaction;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class Block {
	public static final AxisAlignedBB field_185506_k = null;
	private IBlockState defaultState;
	private ResourceLocation registryName;

	public Block(Material material) {
		defaultState = func_180661_e().func_177621_b();
	}

	protected BlockStateContainer func_180661_e() {
		return new BlockStateContainer(this);
	}

	public final IBlockState func_176223_P() {
		return defaultState;
	}

	protected final void func_180632_j(IBlockState state) {
		defaultState = state;
	}

	public void func_149711_c(float hardness) {
	}

	public void func_149752_b(float resistance) {
	}

	public void func_149663_c(String name) {
	}

	public final void setRegistryName(String domain, String path) {
		registryName = new ResourceLocation(domain, path);
	}

	public final ResourceLocation getRegistryName() {
		return registryName;
	}

	/**
	 * Always NORMAL here; Minecraft takes the push reaction from the block's material.
	 */
	public EnumPushReaction func_149656_h(IBlockState state) {
		return EnumPushReaction.NORMAL;
	}

	public boolean func_149686_d(IBlockState state) {
		return true;
	}

	public boolean func_149662_c(IBlockState state) {
		return true;
	}

	public boolean func_176225_a(IBlockState state, IBlockAccess access, BlockPos pos, EnumFacing facing) {
		return true;
	}

	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess access, BlockPos pos) {
		return new AxisAlignedBB(0, 0, 0, 1, 1, 1);
	}

	/**
	 * Null for any block that does not override it; Minecraft's func_180646_a returns the state's
	 * bounding box instead.
	 */
	public AxisAlignedBB func_180646_a(IBlockState state, IBlockAccess access, BlockPos pos) {
		return null;
	}

	public IBlockState func_176203_a(int meta) {
		return func_176223_P();
	}

	public int func_176201_c(IBlockState state) {
		return 0;
	}

	public void func_180655_c(IBlockState state, World world, BlockPos pos, Random random) {
	}
}
