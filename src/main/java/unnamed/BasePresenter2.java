package unnamed;

/**
 * A screen's presenter. Its implementers take the calls they need: the sub-task list starts its
 * first load in start(), the tax calculator is released in onDestroy(); both do nothing by default.
 */
public interface BasePresenter2 {
    default void start() {
    }

    default void onDestroy() {
    }
}
