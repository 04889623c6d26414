// Stand-in for Minecraft
package net.minecraft.entity;

public class Entity {
	public boolean field_70128_L;
}
