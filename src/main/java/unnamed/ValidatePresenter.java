/*
 * Forwards the house id, follow flag and customer id to the model's existence check, then passes
 * the Boolean result straight to the view through a BindCallback built with the view.
 */
package unnamed;

public class ValidatePresenter extends PresenterHolder<ValidateContract.View2> implements ValidateContract.Presenter {
    private HouseResourcePresenter model = new HouseResourcePresenter();

    public ValidatePresenter(ValidateContract.View2 view) {
        super(view);
    }

    @Override
    public void submitCheck(String houseId, boolean isFollow, String customerId) {
        model.checkExists(houseId, isFollow, customerId, new BindCallback<Presenter, Boolean>(view) {
            @Override
            public void onSuccess(Boolean aBoolean) {
                view.showResult(aBoolean);
            }
        });
    }
}
