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

	public void func_175656_a(BlockPos pos, IBlockState state) {
		states.put(pos, state);
	}

	public void func_175698_g(BlockPos pos) {
		states.remove(pos);
	}

	public boolean func_175623_d(BlockPos pos) {
		return func_180495_p(pos).func_177230_c() == Blocks.field_150350_a;
	}

	public boolean func_175667_e(BlockPos pos) {
		// A chunk counts as loaded only once func_186025_d or loadChunk has marked it; reading
		// blocks never loads one here, unlike Minecraft.
		return chunkProvider.loaded.contains((pos.func_177958_n() >> 4) + "," + (pos.func_177952_p() >> 4));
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

	public static class WorldBorder {
		public boolean func_177746_a(BlockPos pos) {
			return Math.abs(pos.func_177958_n() + 0.5) < 3.0E7 && Math.abs(pos.func_177952_p() + 0.5) < 3.0E7;
		}
	}

	public static class ChunkProviderServer {
		private final Set<String> loaded = new HashSet<>();

		public void func_186025_d(int x, int z) {
			loaded.add(x + "," + z);
		}

		public void loadChunk(int x, int z, Runnable runnable) {
			func_186025_d(x, z);
			// Runs the callback at once on the calling thread, where Forge may load the chunk
			// asynchronously.
			runnable.run();
		}
	}
}
