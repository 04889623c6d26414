// Stand-in for Hwyla
package mcp.mobius.waila.api;

import java.util.List;

import net.minecraft.item.ItemStack;

public interface WailaDataProvidingBlock {
	ItemStack getWailaStack(IWailaDataAccessor accessor, IWailaConfigHandler config);

	List<String> getWailaHead(ItemStack itemStack, List<String> currentTip, IWailaDataAccessor accessor, IWailaConfigHandler config);

	List<String> getWailaTail(ItemStack itemStack, List<String> currentTip, IWailaDataAccessor accessor, IWailaConfigHandler config);
}
