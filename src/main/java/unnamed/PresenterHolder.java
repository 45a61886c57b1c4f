package unnamed;

import rx.Subscription;

/**
 * 主持架子
 */
public class PresenterHolder<E extends Presenter> implements ViewLifecycle {

    public Subscription subscription;
    public E presenter;
    public PresenterHolder(E presenter){
        this.presenter=presenter;
    }
    @Override
    public void attach() {
        // The holder itself is passed to the presenter as its view.
        presenter.attachView(this);
    }

    @Override
    public void detach() {
        // A null or already-ended subscription is left alone. The presenter is not stopped or
        // cleared here.
        if(subscription!=null&&!subscription.isUnsubscribed()){
            subscription.unsubscribe();
        }
    }
}
