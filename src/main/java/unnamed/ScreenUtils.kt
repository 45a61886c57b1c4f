/*
 * Converts dp sizes to pixels and reads the screen's pixel size from system display metrics.
 * dpToPx rounds, while dpToPxCompat uses the app's metrics and truncates.
 */
package unnamed

import android.content.res.Resources
import android.util.TypedValue
import com.meldezo.MeldezoApplication

object ScreenUtils {
    /**
     * dps到pxs的转换
     *
     * @param dp 待转化尺寸大小
     */
    fun dpToPx(dp: Int): Int {
        val r = Resources.getSystem()
        // Adding 0.5f before toInt rounds to nearest: density 1.5, 5 dp gives 7.5 + 0.5, so 8 px.
        return (r.displayMetrics.density * dp + 0.5f).toInt()
    }

    /**
     * toInt truncates, so density 1.5 and 5 dp give 7 px here.
     */
    fun dpToPxCompat(dp: Int) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
            dp.toFloat(), MeldezoApplication.getInstance().resources.displayMetrics).toInt()

    fun getScreenWidth(): Int {

        return Resources.getSystem().displayMetrics.widthPixels
    }

    fun getScreenHeight(): Int {
        return Resources.getSystem().displayMetrics.heightPixels
    }

}
