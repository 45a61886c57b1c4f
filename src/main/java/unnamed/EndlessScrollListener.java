package unnamed;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {

    private int firstVisibleItem;
    private int totalItemCount;
    private int lastVisibleItem;
    private boolean hasMore = true;
    private LinearLayoutManager layoutManager;

    public EndlessScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // If the layout manager is not a LinearLayoutManager, the values from the last read are
        // used again.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

            firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
            totalItemCount = layoutManager.getItemCount();
            lastVisibleItem = layoutManager.findLastVisibleItemPosition();
        }

        // With 20 items, this fires when scrolling comes to idle, lastVisibleItem reads 19 and
        // firstVisibleItem is not 20.
        // Setting firstVisibleItem to totalItemCount makes the first check fail until the values
        // are read again.
        if (newState == RecyclerView.SCROLL_STATE_IDLE
                && firstVisibleItem != totalItemCount && lastVisibleItem == totalItemCount - 1) {
            firstVisibleItem = totalItemCount;
            loadMore();
        }
    }

    public abstract void loadMore();
}
