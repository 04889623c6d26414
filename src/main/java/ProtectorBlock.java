/*
 * Defines a two-block-tall protector block whose IS_TOP_SIDE state tells the lower half from the
 * upper half. That flag picks the boxes, is stored as metadata 0 or 1, and limits particles to the
 * lower half. For the Waila tooltip, getNBTData runs with a server player and fills a tag with the
 * state of the warp found under the block. getWailaHead then turns that tag into text, while
 * getWailaStack and getWailaTail set the icon and the mod line.
 */
import com.google.common.base.Strings;
import com.prototype.warps.common.Warp;

import java.util.List;
import java.util.Optional;
import java.util.Random;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import mcp.mobius.waila.api.IWailaConfigHandler;
import mcp.mobius.waila.api.IWailaDataAccessor;
import mcp.mobius.waila.api.WailaDataProvidingBlock;
import mcp.mobius.waila.config.FormattingConfig;

import net.minecraft.block.Block;
import net.minecraft.block.material.EnumPushReaction;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.translation.I18n;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class ProtectorBlock extends Block implements WailaDataProvidingBlock {
	/**
	 * False for the lower half and true for the upper half; the constructor makes false the
	 * default state.
	 */
	public static final PropertyBool IS_TOP_SIDE = PropertyBool.func_177716_a("is_top_side");

	public static final float SLAB_HEIGHT = 0.0625f;
	/**
	 * A flat box one sixteenth of a block tall, from SLAB_HEIGHT 0.0625.
	 */
	public static final AxisAlignedBB SLAB_BOX = new AxisAlignedBB(0, 0, 0, 1, SLAB_HEIGHT, 1);
	/**
	 * Given relative to the upper half, so y from -1 to 1 covers both halves; TALL_BOX covers the
	 * same space seen from the lower half, y from 0 to 2.
	 */
	public static final AxisAlignedBB TOP_BOX = new AxisAlignedBB(0, -1, 0, 1, 1, 1);
	public static final AxisAlignedBB TALL_BOX = new AxisAlignedBB(0, 0, 0, 1, 2, 1);

	public ProtectorBlock() {
		super(Material.field_151567_E);
		func_149711_c(2);
		func_149752_b(6000000);
		func_149663_c("warps.protector");
		setRegistryName(ModConstants.MOD_ID, "protector");
		func_180632_j(func_176223_P().func_177226_a(IS_TOP_SIDE, false));
	}

	@Override
	public EnumPushReaction func_149656_h(IBlockState state) {
		return EnumPushReaction.BLOCK;
	}

	@Override
	protected BlockStateContainer func_180661_e() {
		return new BlockStateContainer(this, IS_TOP_SIDE);
	}

	@Override
	public boolean func_149686_d(IBlockState state) {
		return false;
	}

	@Override
	public boolean func_149662_c(IBlockState state) {
		return false;
	}

	@SideOnly(Side.CLIENT)
	@Override
	public boolean func_176225_a(IBlockState state, IBlockAccess access, BlockPos pos, EnumFacing facing) {
		return true;
	}

	@Override
	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess access, BlockPos pos) {
		// Either half returns a box spanning the whole two-block column.
		if (state.func_177229_b(IS_TOP_SIDE)) {
			return TOP_BOX;
		}
		return TALL_BOX;
	}

	@Nullable
	@Override
	public AxisAlignedBB func_180646_a(IBlockState state, IBlockAccess access, BlockPos pos) {
		// The upper half returns the inherited field_185506_k; the lower half returns the thin
		// SLAB_BOX.
		if (state.func_177229_b(IS_TOP_SIDE)) {
			return field_185506_k;
		}
		return SLAB_BOX;
	}

	@Override
	public IBlockState func_176203_a(int meta) {
		// Only meta 1 gives the upper half, and any other value, such as 0 or 5, gives the lower
		// half; func_176201_c writes back 1 or 0, so 0 and 1 round-trip.
		return func_176223_P().func_177226_a(IS_TOP_SIDE, meta == 1);
	}

	@Override
	public int func_176201_c(IBlockState state) {
		return state.func_177229_b(IS_TOP_SIDE) ? 1 : 0;
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void func_180655_c(IBlockState state, World world, BlockPos pos, Random random) {
		// Particles come only from the lower half, so a full protector emits from one block, not
		// two.
		if (state.func_177229_b(IS_TOP_SIDE)) {
			return;
		}
		// Offsets land between 0.2 and 0.8, inside the block's inner area; a nextDouble of 0.5
		// gives 0.5, the centre.
		double x = .2 + .6 * random.nextDouble();
		double z = .2 + .6 * random.nextDouble();
		Minecraft.func_71410_x().field_71452_i.func_78873_a(new WarpParticle(world, pos.func_177958_n()+x, pos.func_177956_o(), pos.func_177952_p()+z, 1, 1, 1));
	}

	@Nonnull
	@Override
	public ItemStack getWailaStack(IWailaDataAccessor accessor, IWailaConfigHandler config) {
		// WARP_DUST is an object holder that stays null unless that item is registered; in that
		// case a stack from Blocks is shown instead.
		if (WarpsMod.Holder.WARP_DUST != null) {
			return new ItemStack(WarpsMod.Holder.WARP_DUST, 1, 15);
		}
		return new ItemStack(Blocks.field_150378_br);
	}

	@Nonnull
	@Override
	public List<String> getWailaTail(ItemStack itemStack, List<String> currentTip, IWailaDataAccessor accessor, IWailaConfigHandler config) {
		// The incoming tail is discarded. The result is one formatted mod-name line, or an empty
		// list when modNameFormat is null or empty.
		currentTip.clear();
		if (!Strings.isNullOrEmpty(FormattingConfig.modNameFormat)) {
			currentTip.add(String.format(FormattingConfig.modNameFormat, "§6Examplecraft§9 | §bWarps"));
		}
		return currentTip;
	}

	@Nonnull
	@Override
	public List<String> getWailaHead(ItemStack itemStack, List<String> currentTip, IWailaDataAccessor accessor, IWailaConfigHandler config) {
		currentTip.clear();
		// This tag is filled on the server by getNBTData; without a warpState key, the head is
		// left empty.
		NBTTagCompound data = accessor.getNBTData();
		if (!data.func_74764_b("warpState")) {
			return currentTip;
		}
		switch (data.func_74779_i("warpState")) {
			case "missing":
				currentTip.add(I18n.func_74838_a("warps.tooltip.missing_warp"));
				break;
			case "unwarpable":
				currentTip.add(I18n.func_74838_a("warps.tooltip.non_warpable"));
				break;
			// Both lines receive the same two arguments, warp name then creator name, and each
			// translation key places them in its own text.
			case "normal":
				currentTip.add(I18n.func_74837_a("warps.tooltip.warp_info.0", data.func_74779_i("warpName"), data.func_74779_i(
						"warpCreatorName")));
				currentTip.add(I18n.func_74837_a("warps.tooltip.warp_info.1", data.func_74779_i("warpName"), data.func_74779_i(
						"warpCreatorName")));
				break;
			// An unknown state shows no head text.
			default:
				break;
		}
		return currentTip;
	}

	@Nonnull
	@Override
	public NBTTagCompound getNBTData(EntityPlayerMP player, NBTTagCompound tag, World world, BlockPos pos) {
		// For an upper half the warp is looked up at pos.func_177977_b() instead of pos; findWarp
		// matches only a warp whose block position equals the position given.
		BlockPos bottom = world.func_180495_p(pos).func_177229_b(IS_TOP_SIDE) ? pos.func_177977_b() : pos;
		Optional<Warp> warp = WarpsMod.INSTANCE.getWarpManager().findWarp(world, bottom);
		// No warp gives missing, a warp whose isWarpable is true gives normal, and any other warp
		// gives unwarpable; name and creator are written only when a warp exists.
		tag.func_74778_a("warpState", !warp.isPresent() ? "missing" : warp.get().isWarpable() ? "normal" : "unwarpable");
		warp.ifPresent(found -> {
			tag.func_74778_a("warpName", found.getName());
			tag.func_74778_a("warpCreatorName", found.getCreatorName());
		});
		return tag;
	}
}
