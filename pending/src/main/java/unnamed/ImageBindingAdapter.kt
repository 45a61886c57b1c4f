package unnamed

import android.widget.ImageView

class ImageBindingAdapter {

    companion object {

        @JvmStatic
        fun loadImage(view: ImageView, url: String?) {
            ts.b(view.context)
                    .a(url)
                    .a(view)
        }
    }
}
