/*
 * Adds the given space as left, right and bottom offsets around every RecyclerView item and leaves
 * the top at zero, so rows are separated by the bottom gap.
 */
package com.meldezo.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {


    private int space;

    public SpaceItemDecoration(int space, int spaceColor) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = space;
        outRect.bottom = space;
        outRect.right = space;
    }
}
