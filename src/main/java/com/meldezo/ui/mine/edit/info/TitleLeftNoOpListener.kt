/*
 * Click listener that ignores every click, filling an unused title slot.
 */
package com.meldezo.ui.mine.edit.info

import android.view.View

internal object TitleLeftNoOpListener : View.OnClickListener {
    override fun onClick(v: View?) {

    }

}
