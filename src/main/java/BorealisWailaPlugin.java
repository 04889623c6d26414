/*
 * Registers the protector block as the Waila stack, head, tail and NBT provider for
 * ProtectorBlock, so its tooltip comes from the block's own provider methods.
 */
import mcp.mobius.waila.api.IWailaPlugin;
import mcp.mobius.waila.api.IWailaRegistrar;
import mcp.mobius.waila.api.WailaPlugin;

@WailaPlugin
public class BorealisWailaPlugin implements IWailaPlugin {
	@Override
	public void register(IWailaRegistrar registrar) {
		registrar.registerStackProvider(WarpsMod.Holder.PROTECTOR, ProtectorBlock.class);
		registrar.registerHeadProvider(WarpsMod.Holder.PROTECTOR, ProtectorBlock.class);
		registrar.registerTailProvider(WarpsMod.Holder.PROTECTOR, ProtectorBlock.class);
		registrar.registerNBTProvider(WarpsMod.Holder.PROTECTOR, ProtectorBlock.class);
	}
}
