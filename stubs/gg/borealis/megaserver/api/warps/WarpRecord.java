// Stand-in for the megaserver API
package gg.borealis.megaserver.api.warps;

public class WarpRecord {
	public final String name;
	public final int dimension;
	public final double x;
	public final double y;
	public final double z;
	public final String creatorName;
	public boolean warpable = true;

	public WarpRecord(String name, int dimension, double x, double y, double z, String creatorName) {
		this.name = name;
		this.dimension = dimension;
		this.x = x;
		this.y = y;
		this.z = z;
		this.creatorName = creatorName;
	}
}
