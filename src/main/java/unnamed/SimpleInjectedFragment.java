/*
 * Presenter holding only a MessageRepository, filled by the member injection that inject()
 * requests from the component.
 */
package unnamed;

import javax.inject.Inject;

public class SimpleInjectedFragment extends BasePresenter {
    @Inject
    MessageRepository messageRepository;

    @Override
    public void inject() {
        getComponent().inject(this);
    }

}
