package shadows;

import android.content.Context;

import com.facebook.soloader.SoLoader;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Robolectric's ApplicationInfo has no nativeLibraryDir, which SoLoader.init reads, so the
 * application's Fresco.initialize would throw under it. Fresco loads no native code until it
 * handles an image (whose native memory ShadowNativeMemoryChunk stands in for); here SoLoader
 * starts in its own test mode instead (robolectric.properties).
 */
@Implements(SoLoader.class)
public class ShadowSoLoader {

    @Implementation
    protected static void init(Context context, int flags) {
        SoLoader.setInTestMode();
    }
}
