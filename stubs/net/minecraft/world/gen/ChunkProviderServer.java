// Stand-in for Minecraft
package net.minecraft.world.gen;

import java.util.HashSet;
import java.util.Set;

public class ChunkProviderServer {
	private final Set<Long> loaded = new HashSet<>();

	private static long key(int x, int z) {
		return ((long) x << 32) ^ (z & 0xFFFFFFFFL);
	}

	public boolean func_73149_a(int x, int z) {
		return loaded.contains(key(x, z));
	}

	public void func_186025_d(int x, int z) {
		loaded.add(key(x, z));
	}

	public void loadChunk(int x, int z, Runnable runnable) {
		func_186025_d(x, z);
		runnable.run();
	}
}
