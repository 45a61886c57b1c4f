/*
 * Declares asynchronous loaders for list filter choices. Each method takes a callback instead of
 * returning a value, and results come back as SelectOption lists through OptionCallback or as
 * InfoBean lists through InfoCallback.
 */
package unnamed;

import com.meldezo.widget.view.select.InfoBean;

import java.util.List;

public interface FilterCallbacks {
    /**
     * Receives either the options or an int through onCodeReceived; the interface does not define
     * the codes.
     */
    interface OptionCallback {
        void onOptionsReceived(List<SelectOption> options);
        void onCodeReceived(int code);
    }
    interface InfoCallback {
        void onInfoReceived(List<InfoBean> options);
        void onCodeReceived(int code);
    }

    /**
     * Lease and trade variants come in pairs, one loader per filter, so a new filter needs a
     * method here and in every implementation.
     */
    void loadLeasePriceOptions(OptionCallback callback);
    void loadSubwayLines(InfoCallback callback);
    /**
     * loadRegions and loadBoards take the key and the callback in opposite order.
     */
    void loadRegions(InfoCallback callback, String name);
    void loadBoards(String key, InfoCallback callback);

    void loadTradePriceOptions(OptionCallback callback);
    void loadLocationKinds(InfoCallback callback);
    void loadSubwayStations(InfoCallback callback, String name);

    /**
     * Each option loader below answers through an OptionCallback.
     */
    void loadLeaseRoomTypeOptions(OptionCallback callback);
    void loadTradeRoomTypeOptions(OptionCallback callback);
    void loadLeaseAgeOptions(OptionCallback callback);
    void loadTradeAgeOptions(OptionCallback callback);
    void loadLeaseAreaOptions(OptionCallback callback);
    void loadTradeAreaOptions(OptionCallback callback);
    void loadLeaseDeckOptions(OptionCallback callback);
    void loadTradeDeckOptions(OptionCallback callback);
    void loadLeaseTagOptions(OptionCallback callback);
    void loadTradeTagOptions(OptionCallback callback);
    void loadLeaseSortOptions(OptionCallback callback);
    void loadTradeSortOptions(OptionCallback callback);
    void loadRentWayOptions(OptionCallback callback);
}
