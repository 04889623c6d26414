// Stand-in for Hwyla
package mcp.mobius.waila.api;

public interface IWailaRegistrar {
	void registerStackProvider(WailaDataProvidingBlock provider, Class<?> block);

	void registerHeadProvider(WailaDataProvidingBlock provider, Class<?> block);

	void registerTailProvider(WailaDataProvidingBlock provider, Class<?> block);

	void registerNBTProvider(WailaDataProvidingBlock provider, Class<?> block);
}
