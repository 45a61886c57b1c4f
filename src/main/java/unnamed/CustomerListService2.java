/*
 * Fetches the customer list through the customer network action and relays the asynchronous result
 * to a ResponseCallback2, with success and failure passed through unchanged. The failure response
 * is typed GetCustomerListResponse here. ResponseCallback2.onFail accepts any BaseNetResponse, so
 * the response is handed over as is.
 */
package unnamed;

import com.meldezo.newapi.action.ApiCache;
import com.meldezo.newapi.request.customer.GetCustomerListRequest;
import com.meldezo.newapi.response.customer.GetCustomerListResponse;
import com.meldezo.newapi.retrofit.BaseCallBack;

public class CustomerListService2 implements CustomerListService {

    @Override
    public void fetchCustomerList(GetCustomerListRequest request, final ResponseCallback2<GetCustomerListResponse> callback) {
        ApiCache.getCustomerAction().getCustomerList(request).enqueue(new BaseCallBack<GetCustomerListResponse>() {
            @Override
            public void onFail(int errorCode, String desc, GetCustomerListResponse resp) {
                callback.onFail(errorCode, desc, resp);
            }

            @Override
            public void onSuccess(GetCustomerListResponse resp) {
                callback.onSuccess(resp);
            }
        });
    }


}
