/*
 * A vertical layout stacks a header label, the content from createRefreshableView taking all spare
 * height, and a footer label. onInterceptTouchEvent watches gestures on the content and takes over
 * once a pull starts; onTouchEvent then grows the header or footer with the finger and, on release
 * past the threshold, holds it at threshold height and notifies a listener. While refreshing, or
 * with Mode DISABLED, touches are passed through, so the owner must call onRefreshComplete before
 * another pull can start.
 */
package com.meldezo.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldezo.borker.R;

/**
 * A view that can be pulled past its start (to refresh) or past its end (to load more). A pull
 * longer than the threshold, once released, marks it refreshing and calls the listener;
 * onRefreshComplete ends that state. Which ends can be pulled is set by the Mode.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    private static final float FRICTION = 2.0f;

    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

        boolean permitsPullFromStart() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean permitsPullFromEnd() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private T refreshableView;
    private TextView headerView;
    private TextView footerView;
    private Mode mode = Mode.PULL_FROM_START;
    private boolean refreshing;
    private OnRefreshListener<T> onRefreshListener;
    private OnRefreshListener2<T> onRefreshListener2;

    private final int touchSlop;
    private final int threshold;
    private float initialY;
    private boolean beingDragged;
    private boolean pullingFromStart;
    private int pullDistance;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // The release threshold is 60 dp, which is 120 pixels at a density of 2.
        threshold = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, getResources().getDisplayMetrics());
        headerView = createLoadingView(context);
        footerView = createLoadingView(context);
        // The subclass hook runs inside this constructor, before the subclass's own field
        // initialisers, so it must not rely on them.
        refreshableView = createRefreshableView(context, attrs);
        addView(headerView);
        // Height 0 with weight 1 gives the content whatever the labels leave, so a growing header
        // or footer shrinks the content.
        addView(refreshableView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        addView(footerView);
    }

    private TextView createLoadingView(Context context) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setVisibility(GONE);
        view.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        return view;
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /**
     * True when the content shows its first item at its top, so a pull down can start.
     */
    protected abstract boolean isReadyForPullStart();

    /**
     * True when the content shows its last item at its bottom, so a pull up can start.
     */
    protected abstract boolean isReadyForPullEnd();

    public final T getRefreshableView() {
        return refreshableView;
    }

    public final Mode getMode() {
        return mode;
    }

    public final void setMode(Mode mode) {
        this.mode = mode;
    }

    public final boolean isRefreshing() {
        return refreshing;
    }

    public final void setOnRefreshListener(OnRefreshListener<T> listener) {
        onRefreshListener = listener;
    }

    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        onRefreshListener2 = listener;
    }

    public final void onRefreshComplete() {
        refreshing = false;
        showLoadingView(headerView, 0, null);
        showLoadingView(footerView, 0, null);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (mode == Mode.DISABLED || refreshing) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A down event only records the start; returning false leaves the gesture with the
                // content until a move becomes a pull.
                initialY = event.getY();
                beingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                startDragIfPulled(event.getY());
                break;
            // Up, cancel and any other action clear the drag flag, so the next gesture starts
            // clean.
            default:
                beingDragged = false;
                break;
        }
        // Once this returns true the content gets a cancel and the rest of the gesture arrives in
        // onTouchEvent.
        return beingDragged;
    }

    /**
     * Starts a drag once the finger has moved past the touch slop towards an end that can be
     * pulled and that the content has reached.
     */
    private void startDragIfPulled(float y) {
        float dy = y - initialY;
        // The travel is measured from the down position, and pullingFromStart fixes the direction
        // for the rest of the drag.
        if (dy > touchSlop && mode.permitsPullFromStart() && isReadyForPullStart()) {
            beingDragged = true;
            pullingFromStart = true;
        } else if (dy < -touchSlop && mode.permitsPullFromEnd() && isReadyForPullEnd()) {
            beingDragged = true;
            pullingFromStart = false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mode == Mode.DISABLED || refreshing) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Touches the content leaves to this view (an empty list, say) can start a pull too.
            initialY = event.getY();
            beingDragged = false;
            // Returning true claims the rest of the gesture, which the move and up handling below
            // depend on.
            return true;
        }
        if (!beingDragged) {
            startDragIfPulled(event.getY());
            // Before a drag starts, moves only test for one and are consumed.
            return true;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - initialY;
                // The travel is halved by FRICTION, so 250 pixels gives a pull of 125; moving back
                // past the start point is clamped to 0 instead of pulling the other label.
                pullDistance = Math.max(0, Math.round((pullingFromStart ? dy : -dy) / FRICTION));
                // The label switches to the release text once the pull reaches the threshold, as
                // 125 does against 120.
                showLoadingView(pullingFromStart ? headerView : footerView, pullDistance,
                        getResources().getString(pullDistance >= threshold ? R.string.ptr_release_label : R.string.ptr_pull_label));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                beingDragged = false;
                // Only an up past the threshold refreshes; a cancel, or an up short of it,
                // collapses both labels through onRefreshComplete.
                if (event.getActionMasked() == MotionEvent.ACTION_UP && pullDistance >= threshold) {
                    startRefreshing(pullingFromStart);
                } else {
                    onRefreshComplete();
                }
                pullDistance = 0;
                return true;
            default:
                return true;
        }
    }

    private void startRefreshing(boolean fromStart) {
        refreshing = true;
        showLoadingView(fromStart ? headerView : footerView, threshold, getResources().getString(R.string.ptr_refreshing_label));
        // With both listeners set, only the single-method one is called.
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh(this);
        } else if (onRefreshListener2 != null) {
            if (fromStart) {
                onRefreshListener2.onPullDownToRefresh(this);
            } else {
                onRefreshListener2.onPullUpToRefresh(this);
            }
        }
    }

    private void showLoadingView(TextView view, int height, String label) {
        // The height is changed on the existing parameters, so requestLayout is needed for it to
        // take effect; a height of 0 also hides the label.
        view.getLayoutParams().height = height;
        view.setVisibility(height > 0 ? VISIBLE : GONE);
        view.setText(label);
        view.requestLayout();
    }
}
