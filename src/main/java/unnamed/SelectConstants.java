package unnamed;

import com.meldezo.borker.R;

public interface SelectConstants {

    /**
     * Read once, when the interface is first initialized. This fails if appContext is not set by
     * then.
     */
    String selectLabel = AppUtils.appContext.getResources().getString(R.string.select);
}
