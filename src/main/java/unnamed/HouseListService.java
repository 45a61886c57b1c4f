/*
 * Fetches lease and trade house lists for a request; each result arrives through the BaseCallBack
 * passed in, not as a return value.
 */
package unnamed;

import com.meldezo.newapi.request.houseinfo.NewLeaseHouseListRequest;
import com.meldezo.newapi.request.houseinfo.NewTradeHouseListRequest;
import com.meldezo.newapi.response.houseinfo.NewLeaseHouseListResponse;
import com.meldezo.newapi.response.houseinfo.NewTradeHouseListResponse;
import com.meldezo.newapi.retrofit.BaseCallBack;

public interface HouseListService {
    void fetchLeaseHouses(NewLeaseHouseListRequest request, BaseCallBack<NewLeaseHouseListResponse> callback);
    void fetchTradeHouses(NewTradeHouseListRequest request, BaseCallBack<NewTradeHouseListResponse> callback);
}
