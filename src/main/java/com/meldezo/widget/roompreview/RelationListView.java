/*
 * A ListView that also passes each touch event it receives to a linked RelationListView, so two
 * lists linked to each other scroll together.
 */
package com.meldezo.widget.roompreview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

public class RelationListView extends ListView {
    private RelationListView mListView;

    public RelationListView(Context context) {
        super(context);
    }

    public RelationListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RelationListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 设置关联的ListView
     */
    public void setListView(RelationListView listView) {
        mListView = listView;
    }

    /**
     * 进行事件的分发
     */
    public void dispatchEvent(MotionEvent ev) {
        // Calls the superclass dispatch, not the override, so an event forwarded from the partner
        // is not sent back again, which with two-way links would recurse.
        super.dispatchTouchEvent(ev);
    }

    /**
     * 在分发事件的时候，调用关联ListView的dispatchEvent方法将事件分发过去
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mListView != null) {
            mListView.dispatchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }
}
