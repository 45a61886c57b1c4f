/*
 * Serializable holder for three maps: the selected property ids, relevant house lists by key, and
 * tourist lists by key. Nothing is created by default, so each getter returns null until its
 * setter has run. The getters return the stored map itself, so a caller that changes the map
 * changes the shared cache.
 */
package unnamed;

import com.welvilia.data.bean.RelevantHouseList;
import com.welvilia.data.bean.TouristsBeanList;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Selected house id cache.
 */
public class HouseSelectionCache implements Serializable {
    private Map<Object, Object> selectedIds;
    private Map<String, List<RelevantHouseList>> relevantHousesCache;
    private Map<String, TouristsBeanList> touristsCache;

    public Map<Object, Object> getSelectedIds() {
        return selectedIds;
    }

    public void setSelectedIds(Map<Object, Object> selectedIds) {
        this.selectedIds = selectedIds;
    }

    public void setRelevantHousesCache(Map<String, List<RelevantHouseList>> relevantHousesCache) {
        this.relevantHousesCache = relevantHousesCache;
    }

    public Map<String, List<RelevantHouseList>> getRelevantHousesCache() {
        return relevantHousesCache;
    }
    public Map<String, TouristsBeanList> getTouristsCache() {
        return touristsCache;
    }

    public void setTouristsCache(Map<String, TouristsBeanList> touristsCache) {
        this.touristsCache = touristsCache;
    }
}
