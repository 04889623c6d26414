// Stand-in for Hwyla
package mcp.mobius.waila.api;

public interface IWailaPlugin {
	void register(IWailaRegistrar registrar);
}
