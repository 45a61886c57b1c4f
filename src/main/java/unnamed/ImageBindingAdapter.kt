/*
 * Loads the image at url into an ImageView with Glide, callable as a static Java method.
 */
package unnamed

import android.widget.ImageView
import com.bumptech.glide.Glide

class ImageBindingAdapter {

    companion object {

        @JvmStatic
        fun loadImage(view: ImageView, url: String?) {
            Glide.with(view.context)
                    .load(url)
                    .into(view)
        }
    }
}
