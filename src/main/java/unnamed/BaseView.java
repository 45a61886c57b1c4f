/*
 * Screen contract: takes a presenter, sets up its views and exposes its Activity.
 */
package unnamed;

import android.app.Activity;

public interface BaseView<T> {
    void setPresenter(T presenter);
    void initViews();
    Activity getActivity();
}
