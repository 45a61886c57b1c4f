/*
 * Contract for a search screen. It covers keyword saving, history access and removal, observable
 * hint and loading state, and an RxJava suggestion stream per key.
 */
package unnamed;

import android.databinding.ObservableField;

import java.util.List;

import rx.Observable;

public interface SearchContract<T> {

    void saveKeyword(String keyword);

    void init();

    ObservableField<String> hintText();

    ObservableField<Integer> loadingState();

    void removeHistoryAt(int position);

    void clearHistory();

    void onDestroy();

    Observable<List<String>> fetchSuggestions(String key);

    List<T> getHistory();
}
