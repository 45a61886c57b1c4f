package unnamed;

import com.welvilia.data.params.ErrorInfo;

/**
 * A ResponseCallback for requests whose outcome nobody shows: the result goes to onResult, the
 * rest is dropped (BasePresenter.toErrorInfo has already logged an error).
 */
public abstract class SilentObserver<T> implements ResponseCallback<T> {

    public abstract void onResult(T result);

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(T data) {
        onResult(data);
    }

    @Override
    public void onError(ErrorInfo e) {
    }

    @Override
    public void onEmpty(String msg) {
    }

    @Override
    public void onComplete() {
    }
}
