package unnamed;

import com.meldezo.newapi.response.broker.NewGetBrokerSimpleResponse;

/**
 * Pairs the broker's Mine tab and its presenter.
 */
public interface BrokerContract {

    interface View2 extends BaseView<Object> {
        /** Logout started: a blocking progress. */
        void showLogoutProgress();

        /** Logout answered: the progress goes. */
        void hideLogoutProgress();

        /** The number of open building-dictionary sub-tasks. */
        void showStatus(int count);

        void showBrokerInfo(NewGetBrokerSimpleResponse info);

        void showFailure(int code, String msg);

        /** Logged out: the login screen opens. */
        void openLogin();

        /** Logged out: the success message. */
        void showLogoutSuccess();

        /** Logout refused. */
        void showError(int code, String msg);
    }

    interface Presenter {
        /** Loads the broker's summary and the sub-task count. */
        void start();

        /** Logs out. */
        void logout();

        /** Loads the broker's summary. */
        void loadBrokerInfo();

        String getVersionText();
    }
}
