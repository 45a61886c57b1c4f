/*
 * Callback contract for one request: a start, success with data, an error, an empty result with a
 * message, and completion.
 */
package unnamed;

import com.welvilia.data.params.ErrorInfo;

@SuppressWarnings("unused")
public interface ResponseCallback<T> {
    void onStart();

    void onSuccess(T data);

    void onError(ErrorInfo e);

    void onEmpty(String msg);

    void onComplete();
}
