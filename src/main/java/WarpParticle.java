/*
 * A client-only particle that draws a tinted quad stretched between its spawn point and its
 * current, rising position. The quad is textured with a sprite loaded during texture stitching.
 * The static onTextureStitch handler fills sprite when the main texture map is rebuilt, and each
 * constructor call reads that field, so the handler must have run before particles are made.
 * Rendering anchors two vertices at the stored origin and two at the interpolated current
 * position, so the streak lengthens as the particle moves.
 */
import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.client.event.TextureStitchEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
@Mod.EventBusSubscriber(modid = ModConstants.MOD_ID, value = Side.CLIENT)
public class WarpParticle extends Particle {
    /**
     * Spawn coordinates as passed in, before the 0.25 lift given to the particle's own position;
     * rendering anchors two vertices here.
     */
    public final double originX;
    public final double originY;
    public final double originZ;

    protected WarpParticle(World worldIn, double x, double y, double z, float red, float green, float blue) {
        // The particle's position is raised by 0.25 while originY keeps the unraised y, so the
        // streak starts a quarter block below the particle.
        super(worldIn, x, y + 0.25d, z);
        this.field_190017_n = false;
        this.originX = x;
        this.originY = y;
        this.originZ = z;
        this.field_70552_h = red;
        this.field_70553_i = green;
        this.field_70551_j = blue;
        // Random in [0.02, 0.04): a value from 0.2 to 0.4, scaled by 0.1.
        this.field_70544_f = (float) (0.2 + 0.2 * Math.random()) * 0.1F;
        this.field_187129_i = 0.0D;
        // Only vertical speed is set, in [0.02, 0.07): 0.1 times a value from 0.2 to 0.7.
        this.field_187130_j = 0.1 * (0.2 + Math.random() * 0.5);
        this.field_187131_k = 0.0D;
        // The random divisor lies in [0.4, 1.0), giving 80 to 200 ticks; a random value of 0 gives
        // 80 / 0.4 = 200.
        this.field_70547_e = (int) (80 / (Math.random() * 0.6 + 0.4));
        // Reads the static sprite at this moment, so the particle gets whatever the last stitch
        // stored.
        this.func_187117_a(sprite);
    }

    /**
     * Shared by all instances and written only by onTextureStitch.
     */
    public static TextureAtlasSprite sprite;

    @SubscribeEvent
    public static void onTextureStitch(TextureStitchEvent.Pre event) {
        // Other texture maps fire this event too; returning early keeps sprite tied to the map
        // returned by func_147117_R.
        if (event.getMap() != Minecraft.func_71410_x().func_147117_R()) {
            return;
        }
        // Registers warps:particle_blue, built from MOD_ID, on that map and keeps the returned
        // sprite.
        sprite = event.getMap().func_174942_a(new ResourceLocation(ModConstants.MOD_ID + ":particle_blue"));
    }

    public void func_187110_a(double x, double y, double z) {
        this.func_187108_a(this.func_187116_l().func_72317_d(x, y, z));
        this.func_187118_j();
    }

    public void func_180434_a(BufferBuilder buffer,
                               Entity entity,
                               float partialTicks,
                               float rotationX,
                               float rotationZ,
                               float rotationYZ,
                               float rotationXY,
                               float rotationXZ) {
        // Set to 1 minus the elapsed fraction of field_70547_e; at field_70546_d 40 of 80 with
        // partialTicks 0.5 it is 1 - 40.5/80, about 0.49.
        this.field_82339_as = 1 - (this.field_70546_d + partialTicks) / this.field_70547_e;

        float minU = 0.0F;
        float maxU = 1.0F;
        float minV = 0.0F;
        float maxV = 1.0F;
        // Without a sprite, the full 0..1 texture range is used.
        if (this.field_187119_C != null) {
            minU = this.field_187119_C.func_94209_e();
            maxU = this.field_187119_C.func_94212_f();
            minV = this.field_187119_C.func_94206_g();
            maxV = this.field_187119_C.func_94210_h();
        }

        float scale = this.field_70544_f;
        // The current position is interpolated between its previous and present values by
        // partialTicks, then made relative to the static field_70556_an/ao/ap offsets, as the base
        // point is below.
        float x = (float) (this.field_187123_c + (this.field_187126_f - this.field_187123_c) * partialTicks - field_70556_an);
        float y = (float) (this.field_187124_d + (this.field_187127_g - this.field_187124_d) * partialTicks - field_70554_ao);
        float z = (float) (this.field_187125_e + (this.field_187128_h - this.field_187125_e) * partialTicks - field_70555_ap);
        float baseX = (float) (this.originX - field_70556_an);
        float baseY = (float) (this.originY - field_70554_ao);
        float baseZ = (float) (this.originZ - field_70555_ap);


        int brightness = this.func_189214_a(partialTicks);
        // Splits the packed value into its high and low 16-bit halves; 0x00F000F0 gives 240 and
        // 240.
        int skyLight = brightness >> 16 & 65535;
        int blockLight = brightness & 65535;

        // Vertices go base, current, current, base, so the quad spans from the origin to the
        // moving position; the colour's fourth component is fixed at 1f on every vertex.
        buffer
                .func_181662_b(baseX - rotationX * scale - rotationXY * scale, baseY - rotationZ * scale, baseZ - rotationYZ * scale - rotationXZ * scale)
                .func_187315_a(maxU, maxV)
                .func_181666_a(this.field_70552_h, this.field_70553_i, this.field_70551_j, 1f)
                .func_187314_a(skyLight, blockLight)
                .func_181675_d();
        buffer
                .func_181662_b(x - rotationX * scale + rotationXY * scale, y + rotationZ * scale, z - rotationYZ * scale + rotationXZ * scale)
                .func_187315_a(maxU, minV)
                .func_181666_a(this.field_70552_h, this.field_70553_i, this.field_70551_j, 1f)
                .func_187314_a(skyLight, blockLight)
                .func_181675_d();
        buffer
                .func_181662_b(x + rotationX * scale + rotationXY * scale, y + rotationZ * scale, z + rotationYZ * scale + rotationXZ * scale)
                .func_187315_a(minU, minV)
                .func_181666_a(this.field_70552_h, this.field_70553_i, this.field_70551_j, 1f)
                .func_187314_a(skyLight, blockLight)
                .func_181675_d();
        buffer
                .func_181662_b(baseX + rotationX * scale - rotationXY * scale, baseY - rotationZ * scale, baseZ + rotationYZ * scale - rotationXZ * scale)
                .func_187315_a(minU, maxV)
                .func_181666_a(this.field_70552_h, this.field_70553_i, this.field_70551_j, 1f)
                .func_187314_a(skyLight, blockLight)
                .func_181675_d();
    }

    public int func_70537_b() {
        return 1;
    }
}
