package unnamed;

import android.support.v4.app.Fragment;

import com.meldezo.newapi.response.broker.QuerySubTaskListResponse;

import java.util.List;

public interface SubTaskListContract {
    interface Presenter extends BasePresenter2 {
        /**
         * 请求数据
         */
        void refresh();

    }

    /**
     * The presenter calls setSubTasks with an empty list on refresh, and appendSubTasks for each
     * loaded page.
     */
    interface SubTaskListView extends BaseView<SubTaskListContract.Presenter> {
        /**
         * @return 获取fragment
         */
        Fragment getFragment();
        /**
         * @param list 数据
         *               添加数据
         */
        void appendSubTasks(List<QuerySubTaskListResponse.ListBean> list);
        /**
         * @param list 数据
         *               替换数据
         */
        void setSubTasks(List<QuerySubTaskListResponse.ListBean> list);


    }
}
