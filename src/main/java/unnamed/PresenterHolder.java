package unnamed;

import rx.Subscription;

/**
 * 主持架子
 */
public class PresenterHolder<E extends Presenter> implements ViewLifecycle {

    public Subscription subscription;
    public E view;
    public PresenterHolder(E view){
        this.view=view;
    }
    @Override
    public void attach() {
        // The holder itself is passed to the view through attachView.
        view.attachView(this);
    }

    @Override
    public void detach() {
        // A null or already-ended subscription is left alone. The view is not stopped or
        // cleared here.
        if(subscription!=null&&!subscription.isUnsubscribed()){
            subscription.unsubscribe();
        }
    }
}
