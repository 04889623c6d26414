/*
 * Client test of the protector's particle: only the bottom state emits one, near its block's
 * centre at the block's base, and one tick lifts it before it is drawn as a four-vertex quad.
 */
import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.Test;

public class ClientTest {
	@Test
	public void protectorBottomEmitsARisingParticleDrawnFromItsOrigin() throws Exception {
		Loader.load(Side.CLIENT, WarpsMod.class, WarpsMod.Holder.class, WarpParticle.class, BorealisWailaPlugin.class);
		ProtectorBlock block = WarpsMod.Holder.PROTECTOR;
		// The meta-1 call must add nothing; the meta-0 call supplies the single expected particle.
		block.func_180655_c(block.func_176203_a(1), null, new BlockPos(10, 64, 10), new Random());
		block.func_180655_c(block.func_176203_a(0), null, new BlockPos(10, 64, 10), new Random());
		assertEquals(1, Minecraft.func_71410_x().field_71452_i.particles.size());
		WarpParticle particle = (WarpParticle) Minecraft.func_71410_x().field_71452_i.particles.get(0);
		assertTrue(particle.originX >= 10.2 && particle.originX <= 10.8 && particle.originY == 64);

		// One tick; the box bottom must then lie 0.019 to 0.071 above 64.25, that is between
		// 64.269 and 64.321.
		Minecraft.func_71410_x().field_71452_i.func_78868_a();
		double y = particle.func_187116_l().field_72338_b;
		assertTrue(y > 64.25 + 0.019 && y < 64.25 + 0.071);

		BufferBuilder buffer = new BufferBuilder();
		// Each stored vertex is x, y, z, u, v, then colour. The first must be the origin with u
		// from func_94212_f; the second must be at the current height with v from func_94206_g.
		particle.func_180434_a(buffer, null, 1, 0, 0, 0, 0, 0);
		double[] origin = buffer.vertices.get(0);
		assertArrayEquals(new double[]{particle.originX, 64, particle.originZ, WarpParticle.sprite.func_94212_f()}, Arrays.copyOf(origin, 4), 1e-4);
		assertEquals(y, buffer.vertices.get(1)[1], 1e-4);
		assertEquals(WarpParticle.sprite.func_94206_g(), buffer.vertices.get(1)[4], 0);
		assertEquals(4, buffer.vertices.size());
	}
}
