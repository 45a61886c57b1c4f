package unnamed;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import com.meldezo.MeldezoApplication;

/**
 * Drawables of the app's resources, for code that has no Context at hand.
 */
public class DrawableUtils {

    public static Drawable getDrawable(int resId) {
        return ContextCompat.getDrawable(MeldezoApplication.getInstance(), resId);
    }
}
