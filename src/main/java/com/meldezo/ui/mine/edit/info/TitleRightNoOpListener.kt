/*
 * Click listener that ignores every click, filling the other title slot.
 */
package com.meldezo.ui.mine.edit.info

import android.view.View

internal object TitleRightNoOpListener : View.OnClickListener {
    override fun onClick(v: View?) {

    }

}
