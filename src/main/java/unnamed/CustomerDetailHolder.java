/*
 * Carries one GetCustomerDetailResponse in a public, reassignable field that the constructor
 * fills.
 */
package unnamed;

import com.meldezo.newapi.response.customer.GetCustomerDetailResponse;

public class CustomerDetailHolder {
    public GetCustomerDetailResponse response;

    public CustomerDetailHolder(GetCustomerDetailResponse response) {
        this.response = response;
    }
}
