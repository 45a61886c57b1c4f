package com.meldezo.widget;

import android.content.Context;
import android.support.v7.view.menu.MenuBuilder;
import android.support.v7.widget.PopupMenu;
import android.view.View;

/**
 * Popup menu anchored to a view that shows its items' icons beside their titles.
 */
public class MPopupMenu extends PopupMenu {

    public MPopupMenu(Context context, View anchor) {
        super(context, anchor);
        if (getMenu() instanceof MenuBuilder) {
            ((MenuBuilder) getMenu()).setOptionalIconsVisible(true);
        }
    }
}
