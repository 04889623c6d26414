/*
 * Builds, but does not throw, an IllegalArgumentException that carries a usage message.
 */
package com.prototype.warps.command.base;

public abstract class WarpCommandBase {
	public static RuntimeException usageError(String message) {
		return new IllegalArgumentException(message);
	}
}
