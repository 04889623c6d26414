// Stand-in for Minecraft
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class NBTTagCompound {
	/**
	 * Holds only strings, unlike Minecraft's compound, which holds any tag type.
	 */
	private final Map<String, String> strings = new HashMap<>();

	public boolean func_74764_b(String key) {
		return strings.containsKey(key);
	}

	public String func_74779_i(String key) {
		return strings.getOrDefault(key, "");
	}

	public void func_74778_a(String key, String value) {
		strings.put(key, value);
	}
}
