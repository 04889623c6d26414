// Stand-in for Minecraft
package net.minecraft.network;

import net.minecraft.network.play.server.SPacketParticles;

public class NetHandlerPlayServer {
	public void func_147359_a(SPacketParticles packet) {
	}
}
