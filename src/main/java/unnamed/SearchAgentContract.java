/*
 * Pairs the agent-search view, which hands over its RecyclerView setup and can be asked to
 * refresh, with a presenter whose setters build the query before loadFirstPage or loadData sends
 * it.
 */
package unnamed;

import com.meldezo.utils.recyclerutil.RecyclerReqAllTrust;

public interface SearchAgentContract {


    interface View2 extends BaseView<Presenter> {
        /**通过这个接口获取给RecyclerView设置数据的类*/
        RecyclerReqAllTrust.IVSetInterface getRecyclerSetting();

        void refreshView();

    }

   interface Presenter extends BasePresenter2 {
        void setRegionAndBoard(String regionCode, String boardId);

        void setBrokerId(int agentId);

        void setBuildingId(Integer id);

        void setKeyword(String keyword);

        void loadFirstPage();

        void loadData(boolean nextPage);

        void resetFilters();

    }
}
