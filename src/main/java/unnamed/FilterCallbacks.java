package unnamed;

import com.meldezo.widget.view.select.InfoBean;

import java.util.List;

/**
 * Every call answers through a callback. Both callback kinds can deliver an int code instead of a
 * list.
 */
public interface FilterCallbacks {
    interface OptionCallback {
        void onOptionsReceived(List<SelectOption> options);
        void onCodeReceived(int code);
    }
    interface InfoCallback {
        void onInfoReceived(List<InfoBean> options);
        void onCodeReceived(int code);
    }

    void loadOptions(OptionCallback callback);
    void loadInfoList(InfoCallback callback);
    /**
     * loadInfoListWithKey and loadInfoListByKey take the key and the callback in opposite order.
     */
    void loadInfoListWithKey(InfoCallback callback, String name);
    void loadInfoListByKey(String key, InfoCallback callback);

    void clearOptions(OptionCallback callback);
    void clearInfoList(InfoCallback callback);
    void clearInfoListWithKey(InfoCallback callback, String name);

    /**
     * Each onSelect method answers through an OptionCallback.
     */
    void onSelectLevel(OptionCallback callback);
    void onSelectSort(OptionCallback callback);
    void onSelectRate(OptionCallback callback);
    void onSelectArea(OptionCallback callback);
    void onSelectPrice(OptionCallback callback);
    void onSelectRoomType(OptionCallback callback);
    void onSelectDirection(OptionCallback callback);
    void onSelectDeck(OptionCallback callback);
    void onSelectFloor(OptionCallback callback);
    void onSelectAge(OptionCallback callback);
    void onSelectBuildingType(OptionCallback callback);
    void onSelectSchool(OptionCallback callback);
    void onSelectSubway(OptionCallback callback);
}
