package unnamed;

import android.view.View;

/**
 * Holder for one view item. Text and icon are resource ids that default to 0, and the listener
 * stays null until it is set.
 */
public class ViewItemModel {
    private int textRes;
    private int iconRes;
    private String title;
    private int gravity;
    private boolean checked;

    private View.OnClickListener clickListener;

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public int getTextRes() {
        return textRes;
    }

    public void setTextRes(int textRes) {
        this.textRes = textRes;
    }

    public int getIconRes() {
        return iconRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }


    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public int getGravity() {
        return gravity;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
