package unnamed;

import android.view.View;

/**
 * Click listener that reports a fixed item position to a callback.
 */
public final class ItemClickListener implements View.OnClickListener {

    public interface ClickCallback {
        public void onItemClick(int position, View view);
    }

    /**
     * Captured at construction, so the listener must be rebuilt when the view shows another item.
     */
    final int position;
    final ClickCallback callback;

    public ItemClickListener(ClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        callback.onItemClick(position, v);
    }
}
