package unnamed;

import android.view.View;

/**
 * Click listener that reports a fixed source id to a callback. The data-binding classes give each
 * of their listeners its own id and tell the clicks apart by it.
 */
public final class ItemClickListener implements View.OnClickListener {

    public interface ClickCallback {
        public void onItemClick(int sourceId, View view);
    }

    /**
     * Captured at construction; every click reports the same id.
     */
    final int sourceId;
    final ClickCallback callback;

    public ItemClickListener(ClickCallback callback, int sourceId) {
        this.callback = callback;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View v) {
        callback.onItemClick(sourceId, v);
    }
}
