// Stand-in for Minecraft
package net.minecraft.block.state;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.properties.IProperty;

public class IBlockState {
	private final Block block;
	private final Map<IProperty, Comparable<?>> values;

	IBlockState(Block block, Map<IProperty, Comparable<?>> values) {
		this.block = block;
		this.values = values;
	}

	public IBlockState func_177226_a(IProperty property, Comparable<?> value) {
		Map<IProperty, Comparable<?>> changed = new HashMap<>(values);
		changed.put(property, value);
		return new IBlockState(block, changed);
	}

	public <T extends Comparable<T>> T func_177229_b(IProperty<T> property) {
		// Null for an unset property; Minecraft throws for a property the block lacks.
		return (T) values.get(property);
	}

	public Block func_177230_c() {
		return block;
	}
}
