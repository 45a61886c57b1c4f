package unnamed;

import com.welvilia.data.params.ErrorInfo;

/**
 * The view's showProgress() shows the progress dialog and hideProgress() hides it (assistant BaseActivity and
 * BaseFragment): onStart shows it, onComplete, onError and onEmpty hide it.
 * view must not be null, or every callback throws.
 */
public abstract class BindCallback<E extends Presenter, T> implements ResponseCallback<T> {

    private E view;

    public BindCallback(E view) {
        this.view = view;
    }

    @Override
    public void onComplete() {
        //onFinish
        view.hideProgress();
    }

    @Override
    public void onError(ErrorInfo e) {
        //onError
        view.hideProgress();
    }

    @Override
    public void onStart() {
        //onStart
        view.showProgress();
    }

    @Override
    public void onEmpty(String msg) {
        view.hideProgress();
    }
}
