package unnamed;

import com.welvilia.data.params.ErrorInfo;

/**
 * A ResponseCallback for calls whose progress and failures the user need not see: start, error,
 * failure and completion pass silently, and only the result reaches onResult.
 */
public abstract class SilentObserver<T> implements ResponseCallback<T> {

    public abstract void onResult(T data);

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
    public void onFailure(String msg) {
    }

    @Override
    public void onComplete() {
    }
}
