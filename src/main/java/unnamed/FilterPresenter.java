/*
 * Fetches location filter choices through FilterCallbacks and passes each returned list to the
 * FilterContract.View. start() loads the location kinds. loadSubways and loadRegions fill the info
 * options. applyFilter picks a second-level source by key: "区域" loads boards for the given value
 * and "地铁" loads subway stations for it. Region, board and station lists get a "不限" entry with a
 * null first argument at index 0 before they are shown. Error codes are ignored except in
 * applyFilter, where a failed load with value "0" still shows a list holding only that entry.
 */
package unnamed;

import com.meldezo.utils.StringUtils;
import com.meldezo.widget.view.select.InfoBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FilterPresenter implements FilterContract.Presenter {

    private FilterCallbacks repository;
    private FilterContract.View view;

    @Override
    public void start() {
        loadLocationKinds();
    }

    public FilterPresenter(FilterCallbacks repository, FilterContract.View view) {
        this.repository = repository;
        this.view = view;
    }

    public void loadLocationKinds() {
        repository.loadLocationKinds(new FilterCallbacks.InfoCallback() {
            @Override
            public void onInfoReceived(List<InfoBean> list) {
                view.showKindOptions(list);
            }

            // Error codes are dropped, so the kind options the view already has stay as they are.
            @Override
            public void onCodeReceived(int code) {

            }

        });
    }

    @Override
    public void loadSubways() {
        repository.loadSubwayLines(new FilterCallbacks.InfoCallback() {
            @Override
            public void onInfoReceived(List<InfoBean> list) {
                view.showInfoOptions(list);
            }

            @Override
            public void onCodeReceived(int code) {

            }

        });
    }

    @Override
    public void loadRegions() {
        repository.loadRegions(new FilterCallbacks.InfoCallback() {
            @Override
            public void onInfoReceived(List<InfoBean> list) {
                // The entry is inserted into the callback's own list, so that list must be mutable
                // or add throws.
                list.add(0,new InfoBean(null, "不限"));
                view.showInfoOptions(list);
            }

            @Override
            public void onCodeReceived(int code) {

            }

        },"区域类型");
    }

    @Override
    public void applyFilter(String key, String value) {
        // Any key other than "区域" or "地铁" sends no request and leaves the view unchanged.
        if ("区域".equals(key)) {
            repository.loadBoards(value, new FilterCallbacks.InfoCallback() {
                @Override
                public void onInfoReceived(List<InfoBean> list) {
                    list.add(0,new InfoBean(null, "不限"));
                    view.showFilterOptions(list);
                }

                @Override
                public void onCodeReceived(int code) {
                    // On an error code, only the value "0" gets a fallback list holding just the
                    // "不限" entry; any other value leaves the options as they were.
                    if ("0".equals(value)) {
                        List<InfoBean> list = new ArrayList<>();
                        list.add(0,new InfoBean(null, "不限"));
                        view.showFilterOptions(list);
                    }
                }
            });
        } else
            if ("地铁".equals(key)) {
                repository.loadSubwayStations(new FilterCallbacks.InfoCallback() {
                    @Override
                    public void onInfoReceived(List<InfoBean> list) {
                        list.add(0,new InfoBean(null, "不限"));
                        // Entries whose name is empty are removed through the iterator, because
                        // removing from the list inside a for-each loop would throw
                        // ConcurrentModificationException.
                        Iterator<InfoBean> iterator = list.iterator();
                        if (iterator!=null){
                            while (iterator.hasNext()){
                                InfoBean info = iterator.next();
                                if(StringUtils.isEmpty( info.getName())){
                                    iterator.remove();
                                }
                            }
                        }

                        view.showFilterOptions(list);
                    }

                    @Override
                    public void onCodeReceived(int code) {
                        if ("0".equals(value)) {
                            List<InfoBean> list = new ArrayList<>();
                            list.add(0,new InfoBean(null, "不限"));
                            view.showFilterOptions(list);
                        }
                    }
                },value);
            }
    }
}
