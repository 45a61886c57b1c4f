/*
 * Backs the house search screen. It keeps search history in a SearchHistoryRepository, publishes
 * it and a numeric state through observable fields, and delegates suggestion lookups to
 * ManagementDataLoader. SearchActivity calls init, then reads and edits history through this
 * object and saves each chosen keyword.
 */
package com.welvilia.assistant.view.search;

import android.databinding.ObservableField;
import android.os.Parcel;
import android.os.Parcelable;

import com.welvilia.data.bean.SearchHouseHistory;

import java.util.List;

import rx.Observable;

import unnamed.ManagementDataLoader;
import unnamed.SearchHistoryRepository;
import unnamed.SearchContract;

/**
 * Only keywordField survives parceling. The store, history and state fields exist only after
 * init(), which must run before any other call.
 */
public class SearchHouseViewModel implements SearchContract<SearchHouseHistory>, Parcelable {
    public ObservableField<String> keywordField = null;
    private ObservableField<List<SearchHouseHistory>> historyField;
    public ObservableField<Integer> stateField;

    private SearchHistoryRepository historyStore;

    public SearchHouseViewModel(ObservableField<String> keywordField) {
        this.keywordField = keywordField;
    }

    protected SearchHouseViewModel(Parcel in) {
        keywordField = (ObservableField<String>) in.readSerializable();
    }

    @Override
    public void init() {
        historyStore = new SearchHistoryRepository();

        historyField = new ObservableField<>();
        stateField = new ObservableField<>();
        keywordField.set(hintText().get());

        // Initial state code; getHistory and the clear and remove paths overwrite it with 217 when
        // history is empty.
        stateField.set(769);
    }

    @Override
    public List<SearchHouseHistory> getHistory() {
        // Each call rereads the store and republishes the list. A non-empty result leaves
        // stateField as it was.
        List<SearchHouseHistory> history = historyStore.getHistory();
        historyField.set(history);

        if (history.size() == 0) {
            stateField.set(217);
        }

        return history;
    }

    @Override
    public Observable<List<String>> fetchSuggestions(String keyword) {
        // A new loader per call; SearchActivity's switchMap drops an older result when a newer
        // query arrives.
        return new ManagementDataLoader().observeHouseSuggestions(keyword);
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void clearHistory() {
        historyStore.clearHistory();
        stateField.set(217);
    }

    @Override
    public void saveKeyword(String keyword) {
        // Saves only the keyword, with null as the second constructor argument.
        SearchHouseHistory searchHouseHistory = new SearchHouseHistory(keyword, null);
        historyStore.saveHistory(searchHouseHistory);
    }

    @Override
    public void removeHistoryAt(int position) {
        // Position indexes the freshly read history list. Out-of-range positions delete nothing,
        // but the empty-state check below still runs.
        List<SearchHouseHistory> history = getHistory();

        if (position >= 0 && position < history.size()) {
            historyStore.deleteHistory(history.get(position));
        }

        // Rereads after deleting, so removing the last remaining entry sets stateField to 217.
        if (getHistory().size() == 0) {
            stateField.set(217);
        }
    }

    @Override
    public ObservableField<String> hintText() {
        return keywordField;
    }

    @Override
    public ObservableField<Integer> loadingState() {
        return stateField;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes keywordField as a Serializable. The Parcel constructor reads it back the same
        // way, so both must change together.
        dest.writeSerializable(keywordField);
    }

    /**
     * Lets getParcelableExtra rebuild the view model on the receiving side.
     */
    public static final Creator<SearchHouseViewModel> CREATOR = new Creator<SearchHouseViewModel>() {
        @Override
        public SearchHouseViewModel createFromParcel(Parcel in) {
            return new SearchHouseViewModel(in);
        }

        @Override
        public SearchHouseViewModel[] newArray(int size) {
            return new SearchHouseViewModel[size];
        }
    };
}
