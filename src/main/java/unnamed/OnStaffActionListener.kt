/*
 * Reports a primary or secondary click on a view at a list position.
 */
package unnamed

import android.view.View

interface OnStaffActionListener {
    fun onPrimaryClick(view: View, position: Int)
    fun onSecondaryClick(view: View, position: Int)
}
