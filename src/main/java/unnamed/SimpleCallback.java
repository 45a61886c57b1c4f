/*
 * Base hooks around an operation on a data-binding view. shouldIntercept defaults to true and
 * onStart and onEnd do nothing, so subclasses override only what they need.
 */
package unnamed;

import android.databinding.ViewDataBinding;

public abstract class SimpleCallback<T extends ViewDataBinding>{

    public boolean shouldIntercept(T view){
        return true;
    }

    public void onStart(T view){

    }

    public void onEnd(T view){

    }
}
