/**
 * Holds the mod's identifier, display name, version and load-order dependency string as shared
 * constants.
 */
public final class ModConstants {
    public static final String MOD_ID = "warps";
    public static final String MOD_NAME = "Warps";
    public static final String VERSION = "1.0";
    public static final String DEPENDENCIES = "after:dao;after:eventhelper;after:worlddefender;";
}
