package unnamed;

/**
 * Pairs the house filter presenter and view. Loads take a community name, a list type and,
 * optionally, a filters string.
 */
public interface HouseFilterContract {
    interface HouseFilterPresenter extends BaseView<HouseFilterView> {
        void loadHouses(String commName, String listType);

        void loadHousesByCondition(String commName, String filters, String listType);

        void release();
    }

    interface HouseFilterView extends BasePresenter2 {
        /** Loads what the presenter needs before the screen's flow starts (the saved login). */
        void initViews();

        void showProgress();

        void hideProgress();

        void showError();
    }
}
