// Stand-in for WorldDefender
package com.prototype.worlddefender.protection.regions;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.util.math.BlockPos;

public class ProtectedRegion {
	private final BlockPos min;
	private final BlockPos max;
	private final Owners owners;

	public ProtectedRegion(BlockPos min, BlockPos max, String... owners) {
		this.min = min;
		this.max = max;
		this.owners = new Owners(new HashSet<>(Arrays.asList(owners)));
	}

	public boolean contains(BlockPos pos) {
		return pos.func_177958_n() >= min.func_177958_n() && pos.func_177958_n() <= max.func_177958_n()
				&& pos.func_177956_o() >= min.func_177956_o() && pos.func_177956_o() <= max.func_177956_o()
				&& pos.func_177952_p() >= min.func_177952_p() && pos.func_177952_p() <= max.func_177952_p();
	}

	public Owners getOwners() {
		return owners;
	}

	public static class Owners {
		private final Set<String> players;

		Owners(Set<String> players) {
			this.players = players;
		}

		public boolean isEmpty() {
			return players.isEmpty();
		}

		public Set<String> getPlayers() {
			return players;
		}
	}
}
