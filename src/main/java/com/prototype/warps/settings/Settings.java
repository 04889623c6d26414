/*
 * Global switch; while it is false, protect places no blocks, as ServerTest shows.
 */
package com.prototype.warps.settings;

public final class Settings {
	public static boolean protectedWarps = true;
}
