/*
 * Reports the build type from fixed strings; as written, isRelease returns true and isDebug
 * returns false.
 */
package unnamed;

public class BuildUtils {

    public static void init() {
    }

    // 构建类型为 "release"
    public static boolean isRelease() {
        return "release".equalsIgnoreCase("release");
    }

    public static boolean isDebug() {
        return "debug".equalsIgnoreCase("release");
    }
}
