/*
 * Fetches a customer list for a request and hands the reply to a ResponseCallback2 instead of
 * returning it.
 */
package unnamed;

import com.meldezo.newapi.request.customer.GetCustomerListRequest;
import com.meldezo.newapi.response.customer.GetCustomerListResponse;

public interface CustomerListService {
    void fetchCustomerList(GetCustomerListRequest request, ResponseCallback2<GetCustomerListResponse> callback);
}
