package unnamed;

/**
 * Debug switches of a non-release build, turned on by StethoInitializer together with Stetho.
 */
public final class DebugFlags {
    /** Stetho's inspector is running. */
    public static boolean stethoEnabled = false;
    /** Network traffic may be shown to the inspector. */
    public static boolean networkDebugEnabled = false;

    private DebugFlags() {
    }
}
