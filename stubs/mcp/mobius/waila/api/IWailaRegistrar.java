// Stand-in for Hwyla
package mcp.mobius.waila.api;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class IWailaRegistrar {
	public static final IWailaRegistrar INSTANCE = new IWailaRegistrar();
	private final Map<String, WailaDataProvidingBlock> providers = new HashMap<>();

	public void registerStackProvider(WailaDataProvidingBlock provider, Class<?> block) {
		providers.put("stack:" + block.getName(), provider);
	}

	public void registerHeadProvider(WailaDataProvidingBlock provider, Class<?> block) {
		providers.put("head:" + block.getName(), provider);
	}

	public void registerTailProvider(WailaDataProvidingBlock provider, Class<?> block) {
		providers.put("tail:" + block.getName(), provider);
	}

	public void registerNBTProvider(WailaDataProvidingBlock provider, Class<?> block) {
		providers.put("nbt:" + block.getName(), provider);
	}

	// what a player looking at the block sees: its stack, then the head's lines and the tail's
	public List<Object> lookAt(EntityPlayerMP player, World world, BlockPos pos) {
		String block = ":" + world.func_180495_p(pos).func_177230_c().getClass().getName();
		// Each of the four provider kinds must be registered under the block's exact class, or
		// this throws NullPointerException; Hwyla skips kinds that have no provider and also
		// matches superclasses.
		NBTTagCompound tag = providers.get("nbt" + block).getNBTData(player, new NBTTagCompound(), world, pos);
		IWailaDataAccessor accessor = () -> tag;
		ItemStack stack = providers.get("stack" + block).getWailaStack(accessor, null);
		List<Object> shown = new ArrayList<>(providers.get("head" + block).getWailaHead(stack, new ArrayList<>(), accessor, null));
		shown.addAll(providers.get("tail" + block).getWailaTail(stack, new ArrayList<>(), accessor, null));
		shown.add(0, stack);
		return shown;
	}
}
