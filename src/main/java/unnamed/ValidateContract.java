/*
 * Presenter and view pair for a check whose Boolean answer tells the view whether to continue.
 */
package unnamed;

public class ValidateContract {
    public interface Presenter extends ViewLifecycle {
        void submitCheck(String houseId, boolean isFollow, String customerId);
    }

    public interface View2 extends unnamed.Presenter<Presenter> {
        void showResult(Boolean canContinue);
    }
}
