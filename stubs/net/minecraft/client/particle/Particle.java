// Stand-in for Minecraft
package net.minecraft.client.particle;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.world.World;

public class Particle {
	public static double field_70556_an, field_70554_ao, field_70555_ap;
	protected double field_187123_c, field_187124_d, field_187125_e;
	protected double field_187126_f, field_187127_g, field_187128_h;
	protected double field_187129_i, field_187130_j, field_187131_k;
	protected boolean field_190017_n;
	protected int field_70546_d, field_70547_e;
	protected float field_70544_f, field_70552_h, field_70553_i, field_70551_j, field_82339_as;
	protected TextureAtlasSprite field_187119_C;
	private AxisAlignedBB boundingBox;

	protected Particle(World world, double x, double y, double z) {
		field_187123_c = field_187126_f = x;
		field_187124_d = field_187127_g = y;
		field_187125_e = field_187128_h = z;
		boundingBox = new AxisAlignedBB(x - 0.1, y, z - 0.1, x + 0.1, y + 0.2, z + 0.1);
	}

	public void func_187117_a(TextureAtlasSprite sprite) {
		field_187119_C = sprite;
	}

	public AxisAlignedBB func_187116_l() {
		return boundingBox;
	}

	public void func_187108_a(AxisAlignedBB box) {
		boundingBox = box;
	}

	protected void func_187118_j() {
		field_187126_f = (boundingBox.field_72340_a + boundingBox.field_72336_d) / 2;
		field_187127_g = boundingBox.field_72338_b;
		field_187128_h = (boundingBox.field_72339_c + boundingBox.field_72334_f) / 2;
	}

	public void func_187110_a(double x, double y, double z) {
		func_187108_a(boundingBox.func_72317_d(x, y, z));
		func_187118_j();
	}

	/**
	 * Only shifts by the motion fields and counts age here; Minecraft's update also applies
	 * gravity and 0.98 drag, collides with the world, and expires the particle itself.
	 */
	public void func_189213_a() {
		field_187123_c = field_187126_f;
		field_187124_d = field_187127_g;
		field_187125_e = field_187128_h;
		field_70546_d++;
		func_187110_a(field_187129_i, field_187130_j, field_187131_k);
	}

	public boolean func_187113_k() {
		return field_70546_d <= field_70547_e;
	}

	public int func_189214_a(float partialTicks) {
		return 0xF000F0;
	}
}
