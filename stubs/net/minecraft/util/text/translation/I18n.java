// Stand-in for Minecraft
package net.minecraft.util.text.translation;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

public class I18n {
	private static final Properties LANG = new Properties();

	public static void load(String modid) throws IOException {
		try (InputStream in = I18n.class.getResourceAsStream("/assets/" + modid + "/lang/en_us.lang")) {
			if (in != null) {
				// Parsed as Java properties; Minecraft instead splits each line at its first
				// equals sign.
				LANG.load(new InputStreamReader(in, StandardCharsets.UTF_8));
			}
		}
	}

	public static String func_74838_a(String key) {
		return LANG.getProperty(key, key);
	}

	public static String func_74837_a(String key, Object... args) {
		return String.format(func_74838_a(key), args);
	}
}
