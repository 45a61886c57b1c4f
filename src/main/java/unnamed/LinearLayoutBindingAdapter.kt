/*
 * Static helpers that set a view's visibility and its left margin. The margin is set by editing
 * the view's existing layout params and assigning them back.
 */
package unnamed

import android.os.Build
import android.support.constraint.ConstraintLayout
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TableLayout

class LinearLayoutBindingAdapter{

    companion object {

        @JvmStatic
        fun setVisible(view: View, visible:Boolean) {
            if(visible)
                view.visibility = View.VISIBLE
            else
                view.visibility = View.GONE
        }

        @JvmStatic
        fun setLeftMargin(view: View, margin: Int) {
            val params = getMarginLayoutParams(view)
            // The margin goes through ScreenUtils.dpToPxCompat before it is stored.
            params.leftMargin = ScreenUtils.dpToPxCompat(margin)


            // marginStart exists only from API 17, so older devices get only the left margin.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                params.marginStart = ScreenUtils.dpToPxCompat(margin)
            }

            // Assigning the params again makes the view request a new layout.
            view.layoutParams = params
        }

        @JvmStatic
        fun getMarginLayoutParams(view: View): ViewGroup.MarginLayoutParams {
            val params: ViewGroup.MarginLayoutParams
            val lpRef = view.layoutParams//父布局
            if (lpRef is ConstraintLayout.LayoutParams) {
                params = view.layoutParams as ConstraintLayout.LayoutParams
            } else if (lpRef is LinearLayout.LayoutParams || lpRef is TableLayout.LayoutParams) {
                params = view.layoutParams as LinearLayout.LayoutParams
            } else if (lpRef is RelativeLayout.LayoutParams) {
                params = view.layoutParams as RelativeLayout.LayoutParams
            } else if (lpRef is FrameLayout.LayoutParams) {
                params = view.layoutParams as FrameLayout.LayoutParams
            } else {
                throw RuntimeException("该view 无父布局")
            }
            return params
        }
    }
}
