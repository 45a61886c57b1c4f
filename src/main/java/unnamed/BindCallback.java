package unnamed;

import com.welvilia.data.params.ErrorInfo;

/**
 * onStart, onError and onFailure all call view.start(), and only onComplete calls view.stop().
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
        view.stop();
    }

    @Override
    public void onError(ErrorInfo e) {
        //onError
        view.start();
    }

    @Override
    public void onStart() {
        //onStart
        view.start();
    }

    @Override
    public void onFailure(String msg) {
        view.start();
    }
}
