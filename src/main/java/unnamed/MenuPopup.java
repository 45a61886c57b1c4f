/*
 * Full-width popup that drops down from an anchor view and lists strings in a RecyclerView, with
 * an optional second list; subclasses decide what a choice does in onPrimaryItemSelected and
 * onSecondaryItemSelected. The constructor measures the anchor, builds the popup window, shows it
 * and only then fills the primary list. With menuType 1 a primary click closes the popup. With
 * menuType 2 the layout also has a second list and an employee section, and only a secondary click
 * closes it. createSecondaryMenu must run before setSecondaryItems, and each close path in this
 * class calls the dismiss listener before closing the window.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.meldezo.borker.R;

import java.util.Arrays;
import java.util.List;

public abstract class MenuPopup<T> {

    private PopupWindow popupWindow;
    private View contentView;
    private Context context;
    private RecyclerView primaryRecycler;
    private RecyclerView secondaryRecycler;
    private MenuAdapter primaryAdapter;
    private MenuAdapter secondaryAdapter;
    private List<String> items;
    private OnDismissListener dismissListener;
    private int menuType = 1;
    private LinearLayout employeeLayout;
    private View anchorView;
    private int offsetY;

    /**
     * Shows the popup below the anchor view and fills the primary menu.
     */
    public MenuPopup(Context context, T data, int selectedPosition, View anchor, int menuType) {
        initialize(context, data, selectedPosition, anchor, menuType);
        popupWindow.showAtLocation(anchor, Gravity.TOP, 0, offsetY);
        createPrimaryMenu(items, selectedPosition);
    }

    private void initialize(Context context, T data, int selectedPosition, View anchor, int menuType) {
        this.context = context;
        this.menuType = menuType;
        // data must be a String[] or a List<String>; an array is wrapped by Arrays.asList, and
        // anything else is cast without a check.
        if (data instanceof String[]) {
            this.items = Arrays.asList((String[]) data);
        } else {
            this.items = (List<String>) data;
        }
        int[] location = new int[2];
        anchorView = anchor;
        anchor.getLocationInWindow(location);
        // The popup's top sits one pixel below the anchor's bottom edge, and the popup takes the
        // rest of the screen height. An anchor at y 200 with height 48 gives offsetY 249, and on a
        // 1920-pixel screen the popup is 1671 pixels tall.
        offsetY = location[1] + anchor.getHeight() + 1;
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        if (null == popupWindow) {
            createPopup(displayMetrics.heightPixels - offsetY);
        }
    }

    private void createPopup(int heightPixel) {
        if (popupWindow != null && popupWindow.isShowing()) {
            invokeDismissListener();
            popupWindow.dismiss();
        }
        // menuType picks the layout, so it must be set before this runs. Only type 2 looks up the
        // employee section, which setEmployeeVisible needs.
        contentView = LayoutInflater.from(context).inflate(menuType == 1 ? R.layout.popu_menu : R.layout.popu_secondary_menu, null);
        if (2 == menuType) {
            employeeLayout = (LinearLayout) contentView.findViewById(R.id.lv_employee);
        }
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, heightPixel);
        popupWindow.setFocusable(true);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setOutsideTouchable(true);
        // 点击外部关闭
        contentView.setFocusable(true);
        contentView.setFocusableInTouchMode(true);
        // The popup and its content are made focusable so that this key listener receives the back
        // key.
        contentView.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    invokeDismissListener();
                    popupWindow.dismiss();
                }
                // Returning false leaves the back event unhandled after the popup closes.
                return false;
            }
        });

        // A tap on the content outside any row closes the popup.
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                invokeDismissListener();
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Passing true hides the employee section and false shows it; employeeLayout is set only for
     * menuType 2.
     */
    public void setEmployeeVisible(boolean gone) {
        employeeLayout.setVisibility(gone ? View.GONE : View.VISIBLE);
    }

    private void createPrimaryMenu(List<String> items, int selectedPosition) {
        primaryRecycler = (RecyclerView) contentView.findViewById(R.id.rv_menu);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        primaryRecycler.setLayoutManager(linearLayoutManager);
        primaryAdapter = new MenuAdapter(items,context);
        setSelectedPosition(selectedPosition);
        primaryRecycler.setAdapter(primaryAdapter);
        primaryAdapter.setItemClickListener(new MenuAdapter.OnItemClickListener2() {
            @Override
            public void onItemClick(View view, int position) {
                onPrimaryItemSelected(view, position);
                // Only the single-list type closes on a primary choice. Type 2 stays open so that
                // a secondary choice can follow.
                if (popupWindow != null && menuType == 1) {
                    invokeDismissListener();
                    popupWindow.dismiss();
                }
            }
        });
    }

    protected void setSelectedPosition(int position) {
        if (null != primaryAdapter) {
            primaryAdapter.setSelectedIndex(position);
        }
        // Row 0 is already at the top, so scrolling is needed only for other rows. primaryRecycler
        // must exist, and createPrimaryMenu sets it before its first call here.
        if (position != 0) {
            primaryRecycler.scrollToPosition(position);
        }
    }

    public void createSecondaryMenu() {
        secondaryRecycler = (RecyclerView) contentView.findViewById(R.id.rv_secondary_menu);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        secondaryRecycler.setLayoutManager(linearLayoutManager);
    }

    public void setSecondaryItems(List<String> items, int selectedPosition) {
        // The adapter is built on the first call and reused afterwards, with only its items
        // replaced.
        if (secondaryAdapter == null) {
            secondaryAdapter = new MenuAdapter(items,context);
            secondaryRecycler.setAdapter(secondaryAdapter);
        } else {
            secondaryAdapter.setItems(items);
        }
        secondaryAdapter.setSelectedIndex(selectedPosition);
        if (selectedPosition != 0) {
            // Negative positions scroll to the top, so -1 scrolls to 0.
            secondaryRecycler.scrollToPosition(selectedPosition < 0 ? 0 : selectedPosition);
        }
        secondaryAdapter.setItemClickListener(new MenuAdapter.OnItemClickListener2() {
            @Override
            public void onItemClick(View view, int position) {
                onSecondaryItemSelected(view, position);
                if (popupWindow != null) {
                    invokeDismissListener();
                    popupWindow.dismiss();
                }
            }
        });
    }

    public abstract void onPrimaryItemSelected(View view, int position);

    public abstract void onSecondaryItemSelected(View view, int position);

    public void dismiss() {
        if (popupWindow != null) {
            invokeDismissListener();
            popupWindow.dismiss();
        }
    }

    private void invokeDismissListener() {
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    public void setDismissListener(OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public interface OnDismissListener {
        void onDismiss();
    }
}
