// Part of the stand-in for BaseRecyclerViewAdapterHelper 2.x listeners, which no registry serves:
// watches a RecyclerView's touches (intercepting none) and reports a tap on an item of a
// BaseQuickAdapter, with the tapped registered child view if there is one.
package com.chad.library.adapter.base.listener;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

abstract class ItemTapListener implements RecyclerView.OnItemTouchListener {
    private GestureDetector gestureDetector;

    /** childView is the registered child (BaseViewHolder.addOnClickListener) under the tap, else null. */
    abstract void onTap(BaseQuickAdapter adapter, View itemView, View childView, int position);

    @Override
    public boolean onInterceptTouchEvent(final RecyclerView rv, MotionEvent e) {
        if (gestureDetector == null) {
            // Only single taps are reported. The library's SimpleClickListener also reports long
            // presses on items and child views, through onItemLongClick and onItemChildLongClick.
            gestureDetector = new GestureDetector(rv.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent event) {
                    tap(rv, event);
                    return false;
                }
            });
        }
        gestureDetector.onTouchEvent(e);
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    private void tap(RecyclerView rv, MotionEvent event) {
        View itemView = rv.findChildViewUnder(event.getX(), event.getY());
        if (itemView == null || !(rv.getAdapter() instanceof BaseQuickAdapter)) {
            return;
        }
        BaseQuickAdapter adapter = (BaseQuickAdapter) rv.getAdapter();
        RecyclerView.ViewHolder holder = rv.getChildViewHolder(itemView);
        int position = holder.getLayoutPosition() - adapter.getHeaderLayoutCount();
        if (position < 0 || position >= adapter.getData().size() || !(holder instanceof BaseViewHolder)) {
            return;
        }
        View childView = null;
        for (int id : ((BaseViewHolder) holder).getChildClickViewIds()) {
            View child = ((BaseViewHolder) holder).getView(id);
            Rect rect = new Rect();
            if (child != null && child.isShown() && child.getGlobalVisibleRect(rect)
                    && rect.contains((int) event.getRawX(), (int) event.getRawY())) {
                childView = child;
                break;
            }
        }
        onTap(adapter, itemView, childView, position);
    }
}
