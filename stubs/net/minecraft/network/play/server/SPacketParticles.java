// Stand-in for Minecraft
package net.minecraft.network.play.server;

import net.minecraft.util.EnumParticleTypes;

public class SPacketParticles {
	/**
	 * Keeps none of its arguments, unlike Minecraft's packet.
	 */
	public SPacketParticles(EnumParticleTypes type, boolean longDistance, float x, float y, float z, float xOffset, float yOffset, float zOffset, float speed, int count) {
	}
}
