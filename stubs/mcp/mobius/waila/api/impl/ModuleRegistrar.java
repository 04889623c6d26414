// Stand-in for Hwyla
package mcp.mobius.waila.api.impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mcp.mobius.waila.api.IWailaRegistrar;
import mcp.mobius.waila.api.WailaDataProvidingBlock;

public class ModuleRegistrar implements IWailaRegistrar {
	private static final ModuleRegistrar INSTANCE = new ModuleRegistrar();
	// by kind and block class name, as "head:ProtectorBlock"
	private final Map<String, List<WailaDataProvidingBlock>> providers = new HashMap<>();

	public static ModuleRegistrar instance() {
		return INSTANCE;
	}

	private void add(String kind, WailaDataProvidingBlock provider, Class<?> block) {
		providers.computeIfAbsent(kind + ":" + block.getName(), key -> new ArrayList<>()).add(provider);
	}

	@Override
	public void registerStackProvider(WailaDataProvidingBlock provider, Class<?> block) {
		add("stack", provider, block);
	}

	@Override
	public void registerHeadProvider(WailaDataProvidingBlock provider, Class<?> block) {
		add("head", provider, block);
	}

	@Override
	public void registerTailProvider(WailaDataProvidingBlock provider, Class<?> block) {
		add("tail", provider, block);
	}

	@Override
	public void registerNBTProvider(WailaDataProvidingBlock provider, Class<?> block) {
		add("nbt", provider, block);
	}
}
