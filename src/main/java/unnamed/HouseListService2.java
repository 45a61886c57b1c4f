/*
 * Fetches trade and lease house lists by enqueuing each request on its network action with the
 * caller's callback passed straight through. The callback itself therefore receives the
 * asynchronous result with no relaying wrapper in between, unlike the other services in this
 * package.
 */
package unnamed;

import com.meldezo.newapi.action.ApiCache;
import com.meldezo.newapi.request.houseinfo.NewLeaseHouseListRequest;
import com.meldezo.newapi.request.houseinfo.NewTradeHouseListRequest;
import com.meldezo.newapi.response.houseinfo.NewLeaseHouseListResponse;
import com.meldezo.newapi.response.houseinfo.NewTradeHouseListResponse;
import com.meldezo.newapi.retrofit.BaseCallBack;

public class HouseListService2 implements HouseListService {
    @Override
    public void fetchTradeHouses(NewTradeHouseListRequest request, BaseCallBack<NewTradeHouseListResponse> callback) {
        ApiCache.getTradeAction().getListforJJR(request).enqueue(callback);
    }

    @Override
    public void fetchLeaseHouses(NewLeaseHouseListRequest request, BaseCallBack<NewLeaseHouseListResponse> callback) {
        ApiCache.getLeaseAction().getListForJJR(request).enqueue(callback);
    }
}
