package shadows;

import android.content.Context;

import com.facebook.soloader.SoLoader;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Fresco's native-library loader on the host: there is no app library folder
 * (ApplicationInfo.nativeLibraryDir is null), so the loader starts in its own test mode, which
 * loads nothing. Named in robolectric.properties for every test.
 */
@Implements(SoLoader.class)
public class ShadowSoLoader {

    @Implementation
    protected static void init(Context context, int flags) {
        SoLoader.setInTestMode();
    }
}
