package unnamed

/**
 * The same dp-to-pixel conversion as [ScreenUtils2], under the name some widgets use.
 */
object ScreenUtils {
    fun dpToPx(dp: Int): Int = ScreenUtils2.dpToPx(dp)
}
