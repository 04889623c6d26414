// Stand-in for Minecraft
package net.minecraft.world;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;

public class World implements IBlockAccess {
	public final WorldProvider field_73011_w;
	private final Map<BlockPos, IBlockState> states = new HashMap<>();
	private final ChunkProviderServer chunkProvider = new ChunkProviderServer();
	private final WorldBorder border = new WorldBorder();

	public World(int dimension) {
		field_73011_w = new WorldProvider(dimension);
	}

	public IBlockState func_180495_p(BlockPos pos) {
		return states.getOrDefault(pos, Blocks.field_150350_a.func_176223_P());
	}

	public boolean func_175656_a(BlockPos pos, IBlockState state) {
		states.put(new BlockPos(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p()), state);
		return true;
	}

	public boolean func_175698_g(BlockPos pos) {
		return states.remove(pos) != null;
	}

	public boolean func_175623_d(BlockPos pos) {
		return func_180495_p(pos).func_177230_c() == Blocks.field_150350_a;
	}

	public boolean func_175667_e(BlockPos pos) {
		return chunkProvider.loaded.contains(ChunkProviderServer.key(pos.func_177958_n() >> 4, pos.func_177952_p() >> 4));
	}

	public ChunkProviderServer func_72863_F() {
		return chunkProvider;
	}

	public WorldBorder func_175723_af() {
		return border;
	}

	public boolean func_189509_E(BlockPos pos) {
		return pos.func_177956_o() < 0 || pos.func_177956_o() >= 256;
	}

	public static class WorldProvider {
		private final int dimension;

		WorldProvider(int dimension) {
			this.dimension = dimension;
		}

		public int getDimension() {
			return dimension;
		}
	}

	// at its default size
	public static class WorldBorder {
		private final double radius = 3.0E7;

		public boolean func_177746_a(BlockPos pos) {
			return pos.func_177958_n() + 1 > -radius && pos.func_177958_n() < radius && pos.func_177952_p() + 1 > -radius && pos.func_177952_p() < radius;
		}
	}

	public static class ChunkProviderServer {
		private final Set<Long> loaded = new HashSet<>();

		private static long key(int x, int z) {
			return ((long) x << 32) ^ (z & 0xFFFFFFFFL);
		}

		public void func_186025_d(int x, int z) {
			loaded.add(key(x, z));
		}

		public void loadChunk(int x, int z, Runnable runnable) {
			func_186025_d(x, z);
			runnable.run();
		}
	}
}
