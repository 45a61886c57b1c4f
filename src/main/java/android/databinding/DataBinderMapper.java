package android.databinding;

import android.view.View;

import com.meldezo.borker.R;

import unnamed.ActivityCaptureBinding;
import unnamed.AssistantToolbarBinding;
import unnamed.BottomSheetItemBinding;
import unnamed.ItemRelationListBinding;
import unnamed.ItemSearchHistoryBinding;
import unnamed.ItemSearchHistoryFooterBinding;

/**
 * What the data binding compiler would generate: DataBindingUtil finds the Binding class of a
 * layout here, by layout id or by the tag "layout/NAME_0" on the layout's root. A layout is listed
 * once its Binding class is in the build.
 *
 * Layouts whose Binding class still waits in pending/ (area asst1), to be listed here the same way
 * when it comes in: activity_house_sort ActivityHouseSortBinding, activity_search
 * ActivitySearchBinding, activity_unbind ActivityUnbindBinding, item_bottom_cancel
 * BottomCancelItemBinding, common_webview CommonWebviewBinding, item_edit_form
 * EditFormItemBinding, item_error_handler ErrorHandlerItemBinding, fragment_function
 * FragmentFunctionBinding, fragment_house_list FragmentHouseListBinding, fragment_unbind
 * FragmentUnbindBinding, fragment_user_bussiness FragmentUserBussinessBinding, item_house_list
 * ItemHouseListBinding, qf_activity_main MainActivityBinding, item_main_news MainNewsItemBinding,
 * activity_single_house_list SingleHouseListBinding.
 */
class DataBinderMapper {
    /** The app's minSdkVersion; from 14 on, ViewDataBinding keeps a binding in a view's tag by id. */
    static final int TARGET_MIN_SDK = 16;

    public DataBinderMapper() {
    }

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        switch (layoutId) {
            case R.layout.activity_capture:
                return ActivityCaptureBinding.bind(view, bindingComponent);
            case R.layout.assistant_toolbar:
                return AssistantToolbarBinding.bind(view, bindingComponent);
            case R.layout.item_bottom_sheet:
                return BottomSheetItemBinding.bind(view, bindingComponent);
            case R.layout.item_relation_list:
                return ItemRelationListBinding.bind(view, bindingComponent);
            case R.layout.item_search_history:
                return ItemSearchHistoryBinding.bind(view, bindingComponent);
            case R.layout.item_search_history_footer:
                return ItemSearchHistoryFooterBinding.bind(view, bindingComponent);
        }
        return null;
    }

    /** For a layout whose root is a merge; none of the listed layouts has one. */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        switch (tag) {
            case "layout/activity_capture_0":
                return R.layout.activity_capture;
            case "layout/assistant_toolbar_0":
                return R.layout.assistant_toolbar;
            case "layout/item_bottom_sheet_0":
                return R.layout.item_bottom_sheet;
            case "layout/item_relation_list_0":
                return R.layout.item_relation_list;
            case "layout/item_search_history_0":
                return R.layout.item_search_history;
            case "layout/item_search_history_footer_0":
                return R.layout.item_search_history_footer;
        }
        return 0;
    }

    /** The name of a BR id; the listed bindings have no variables, so only 0, "_all", is known. */
    String convertBrIdToString(int id) {
        switch (id) {
            case 0:
                return "_all";
        }
        return null;
    }
}
