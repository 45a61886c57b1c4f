package android.databinding;

import android.view.View;

import com.meldezo.borker.R;

import unnamed.ActivityCaptureBinding;
import unnamed.AssistantToolbarBinding;
import unnamed.BottomSheetItemBinding;
import unnamed.ItemRelationListBinding;
import unnamed.ItemSearchHistoryBinding;
import unnamed.ItemSearchHistoryFooterBinding;
import unnamed.ItemSelectBinding;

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
            case R.layout.item_select:
                return ItemSelectBinding.bind(view, bindingComponent);
            case R.layout.activity_common_language:
                return bindPending("unnamed.ActivityCommonLanguageBinding", view, bindingComponent);
            case R.layout.activity_house_detail:
                return bindPending("unnamed.ActivityHouseDetailBinding", view, bindingComponent);
            case R.layout.activity_push_setting:
                return bindPending("unnamed.ActivityPushSettingBinding", view, bindingComponent);
            case R.layout.activity_select:
                return bindPending("unnamed.ActivitySelectBinding", view, bindingComponent);
            case R.layout.activity_sign_check:
                return bindPending("unnamed.ActivitySignCheckBinding", view, bindingComponent);
            case R.layout.activity_write_follow:
                return bindPending("unnamed.ActivityWriteFollowBinding", view, bindingComponent);
            case R.layout.item_common_language:
                return bindPending("unnamed.CommonLanguageItemBinding", view, bindingComponent);
            case R.layout.item_edit_follow:
                return bindPending("unnamed.EditFollowItemBinding", view, bindingComponent);
            case R.layout.fragment_last:
                return bindPending("unnamed.FragmentLastBinding", view, bindingComponent);
            case R.layout.fragment_next_step:
                return bindPending("unnamed.FragmentNextStepBinding", view, bindingComponent);
            case R.layout.item_house_details:
                return bindPending("unnamed.HouseDetailsItemBinding", view, bindingComponent);
            case R.layout.item_house_employee:
                return bindPending("unnamed.HouseEmployeeItemBinding", view, bindingComponent);
            case R.layout.item_house_owner:
                return bindPending("unnamed.HouseOwnerItemBinding", view, bindingComponent);
            case R.layout.item_approval:
                return bindPending("unnamed.ItemApprovalBinding", view, bindingComponent);
            case R.layout.item_approval_relation:
                return bindPending("unnamed.ItemApprovalRelationBinding", view, bindingComponent);
            case R.layout.item_house_other_details:
                return bindPending("unnamed.ItemHouseOtherDetailsBinding", view, bindingComponent);
            case R.layout.item_shop_house_details:
                return bindPending("unnamed.ItemShopHouseDetailsBinding", view, bindingComponent);
            case R.layout.item_survey_image:
                return bindPending("unnamed.ItemSurveyImageBinding", view, bindingComponent);
            case R.layout.item_survey_list:
                return bindPending("unnamed.ItemSurveyListBinding", view, bindingComponent);
            case R.layout.item_office_house_details:
                return bindPending("unnamed.OfficeHouseDetailsBinding", view, bindingComponent);
            case R.layout.item_unbing_hint:
                return bindPending("unnamed.UnbindHintBinding", view, bindingComponent);
            case R.layout.activity_upload_photo:
                return bindPending("unnamed.UploadPhotoBinding", view, bindingComponent);
        }
        return null;
    }

    /**
     * Binds a layout whose Binding class still waits in pending/ (area asst2), found by name so
     * that the build does not need it yet; at integration these become direct bind calls.
     */
    private static ViewDataBinding bindPending(String className, View view, DataBindingComponent bindingComponent) {
        try {
            return (ViewDataBinding) Class.forName(className)
                    .getMethod("bind", View.class, DataBindingComponent.class)
                    .invoke(null, view, bindingComponent);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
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
            case "layout/item_select_0":
                return R.layout.item_select;
            case "layout/activity_common_language_0":
                return R.layout.activity_common_language;
            case "layout/activity_house_detail_0":
                return R.layout.activity_house_detail;
            case "layout/activity_push_setting_0":
                return R.layout.activity_push_setting;
            case "layout/activity_select_0":
                return R.layout.activity_select;
            case "layout/activity_sign_check_0":
                return R.layout.activity_sign_check;
            case "layout/activity_write_follow_0":
                return R.layout.activity_write_follow;
            case "layout/item_common_language_0":
                return R.layout.item_common_language;
            case "layout/item_edit_follow_0":
                return R.layout.item_edit_follow;
            case "layout/fragment_last_0":
                return R.layout.fragment_last;
            case "layout/fragment_next_step_0":
                return R.layout.fragment_next_step;
            case "layout/item_house_details_0":
                return R.layout.item_house_details;
            case "layout/item_house_employee_0":
                return R.layout.item_house_employee;
            case "layout/item_house_owner_0":
                return R.layout.item_house_owner;
            case "layout/item_approval_0":
                return R.layout.item_approval;
            case "layout/item_approval_relation_0":
                return R.layout.item_approval_relation;
            case "layout/item_house_other_details_0":
                return R.layout.item_house_other_details;
            case "layout/item_shop_house_details_0":
                return R.layout.item_shop_house_details;
            case "layout/item_survey_image_0":
                return R.layout.item_survey_image;
            case "layout/item_survey_list_0":
                return R.layout.item_survey_list;
            case "layout/item_office_house_details_0":
                return R.layout.item_office_house_details;
            case "layout/item_unbing_hint_0":
                return R.layout.item_unbing_hint;
            case "layout/activity_upload_photo_0":
                return R.layout.activity_upload_photo;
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
