// Stand-in for WorldDefender
package com.prototype.worlddefender.event;

import com.prototype.worlddefender.protection.regions.ProtectedRegion;

import java.util.Set;

import net.minecraft.world.World;
import net.minecraftforge.fml.common.eventhandler.Event;

public class RemoveOwnerEvent extends Event {
	private final World world;
	private final ProtectedRegion region;
	private final Set<String> players;

	public RemoveOwnerEvent(World world, ProtectedRegion region, Set<String> players) {
		this.world = world;
		this.region = region;
		this.players = players;
	}

	public World getWorld() {
		return world;
	}

	public ProtectedRegion getRegion() {
		return region;
	}

	public Set<String> getPlayers() {
		return players;
	}
}
