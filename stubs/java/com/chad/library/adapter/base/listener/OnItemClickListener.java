// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base.listener.OnItemClickListener),
// which no registry serves: added to a RecyclerView as a touch listener, reports taps on its items.
package com.chad.library.adapter.base.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public abstract class OnItemClickListener extends ItemTapListener {
    @Override
    void onTap(BaseQuickAdapter adapter, View itemView, View childView, int position) {
        onSimpleItemClick(adapter, itemView, position);
    }

    public abstract void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position);
}
