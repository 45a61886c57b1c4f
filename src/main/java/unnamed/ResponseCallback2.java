/*
 * Callback pair for a typed response, where onFail takes any BaseNetResponse rather than T.
 */
package unnamed;

import com.meldezo.newapi.base.BaseNetResponse;

public interface ResponseCallback2<T extends BaseNetResponse> {

    void onSuccess(T resp);

    void onFail(int errCode, String desc, BaseNetResponse resp);
}
