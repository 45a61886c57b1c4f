/*
 * Keeps search history for the current user through the DAOs, capped at ten entries and returned
 * newest first. Both DAOs are taken from the current user when the repository is built, so an
 * instance stays bound to that user.
 */
package unnamed;

import android.database.sqlite.SQLiteConstraintException;

import com.welvilia.data.bean.SearchHouseHistory;
import com.meldezo.data.db.dao.SearchHouseHistoryDao;
import com.meldezo.data.db.dao.SearchHouseSuggestDao;

import java.util.Collections;
import java.util.List;

public class SearchHistoryRepository {
    private SearchHouseSuggestDao suggestDao = AppUtils.getCurrentUser().getSearchHouseSuggestDao();
    private SearchHouseHistoryDao historyDao = AppUtils.getCurrentUser().getSearchHouseHistoryDao();

    public List<SearchHouseHistory> getHistory() {
        List<SearchHouseHistory> historyList = historyDao.loadAll();
        // Reverses the DAO's loadAll order; saveHistory treats the first loaded entry as the
        // oldest, so the newest entries come first here.
        Collections.reverse(historyList);
        return historyList;
    }

    public void deleteHistory(SearchHouseHistory history) {
        historyDao.delete(history);
    }

    public void saveHistory(SearchHouseHistory searchKey) {
        List<SearchHouseHistory> list = historyDao.loadAll();
        // At ten or more entries the first one is deleted before inserting: 10 stored, one deleted
        // leaves 9, and the insert brings it back to 10.
        if(list.size()>=10){
            deleteHistory(list.get(0));//删除最久的...
        }
        try {
            historyDao.insert(searchKey);
        } catch (SQLiteConstraintException e) {
            LogUtils.logError("SearchHouseDBHelper", e.getMessage());
        }
    }

    public void clearHistory() {
        historyDao.deleteAll();
    }
}
