/*
 * A popup window showing R.layout.layout_list_item. The constructor runs init once, after base
 * setup, to set that content.
 */
package com.meldezo.widget.view;

import android.content.Context;
import android.view.View;

import com.meldezo.borker.R;

public class ListItemPopupWindow extends BasePopupWindow {

    public ListItemPopupWindow(Context context) {
        super(context);
        init();
    }
    
    
    public void init() {
        setContentView(View.inflate(getContext(), R.layout.layout_list_item, null));
    }
}
