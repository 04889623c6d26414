// Stand-in for Minecraft
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.network.play.server.SPacketParticles;
import net.minecraft.util.text.TextComponentString;

public class EntityPlayerMP extends Entity {
	public final NetHandlerPlayServer field_71135_a = new NetHandlerPlayServer();
	public final List<TextComponentString> messages = new ArrayList<>();

	public void func_145747_a(TextComponentString message) {
		// Keeps the message in a list; Minecraft sends it to the client as a chat packet.
		messages.add(message);
	}

	public static class NetHandlerPlayServer {
		public void func_147359_a(SPacketParticles packet) {
		}
	}
}
