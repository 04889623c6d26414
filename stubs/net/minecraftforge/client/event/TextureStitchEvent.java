// Stand-in for Forge
package net.minecraftforge.client.event;

import net.minecraft.client.Minecraft.TextureMap;
import net.minecraftforge.fml.common.eventhandler.Event;

public class TextureStitchEvent extends Event {
	public static class Pre extends TextureStitchEvent {
		private final TextureMap map;

		public Pre(TextureMap map) {
			this.map = map;
		}

		public TextureMap getMap() {
			return map;
		}
	}
}
