package unnamed;

import com.welvilia.data.bean.SearchBean;
import com.welvilia.data.params.HouseListSortParams;

/**
 * The house list as its host screen sees it: the results of the filter screen (request 222) and
 * of the search screen (request 225) are handed back to the list through these.
 */
public interface HouseListCallback {
    void onSortResult(HouseListSortParams sortParams);

    void onSearchResult(SearchBean data);
}
