package unnamed;

import com.welvilia.assistant.base.BaseFragment;

/**
 * The assistant's base for a fragment whose content is pulled to refresh: a BaseFragment, so it is
 * the Presenter a BindCallback shows and hides the progress dialog on (ErrorHandleView's unbind).
 */
public abstract class SwipeFragment<T extends ViewLifecycle> extends BaseFragment<T> {
}
