package unnamed;

/**
 * Pairs the logo screen and its start-up presenter. The screen (HouseFilterPresenter) opens main
 * with the logged-in broker's name, avatar and phone, opens login with the saved account and
 * password, or opens the guide.
 */
public interface HouseFilterContract {
    interface HouseFilterPresenter extends BaseView<HouseFilterView> {
        void openLogin(String account, String password);

        void openMain(String name, String avatar, String tel);

        void openGuide();
    }

    interface HouseFilterView extends BasePresenter2 {
        /** Loads what the presenter needs before the screen's flow starts (the saved login). */
        void loadSavedLogin();

        void syncDataVersions();

        void saveClientIdAndContinue();

        void initImageHelperAndAnalytics();
    }
}
