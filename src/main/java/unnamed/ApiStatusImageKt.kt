/*
 * Picks the placeholder image for an ImageView from an API status string; null and unlisted
 * statuses show the same no-network image as a network error.
 */
@file:JvmName("ApiStatusImageKt")

package unnamed

import android.widget.ImageView
import com.welvilia.data.params.ApiStatus
import com.meldezo.borker.R

fun setStatusImage(view: ImageView, status: String?) {
    var imageRes = R.mipmap.ic_no_network
    when (status) {
        ApiStatus.TYPE.NET_ERROR -> {
            imageRes = R.mipmap.ic_no_network
        }
        ApiStatus.TYPE.NO_LIST_DATA -> {
            imageRes = R.mipmap.ic_search_nothing
        }
        ApiStatus.TYPE.MODULE_CLOSE -> {
            imageRes = R.mipmap.ic_close_menu
        }
        else -> {
        }
    }
    view.setImageResource(imageRes)
}
