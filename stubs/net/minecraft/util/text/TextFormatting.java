// Stand-in for Minecraft
package net.minecraft.util.text;

public enum TextFormatting {
	/**
	 * Only DARK_RED exists here; Minecraft defines every formatting code.
	 */
	DARK_RED
}
