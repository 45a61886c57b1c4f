/*
 * Maps the app's data-bound layouts to their Binding classes and keeps no state of its own. A
 * caller that has only the root view's tag first passes it to getLayoutId, which turns an exact
 * tag string into a layout resource id, or 0 when nothing matches. getDataBinder then takes that
 * id, or one the caller already knows, and calls the matching Binding class's static bind with the
 * view and the component. An id or tag that is not listed gives null or 0. The two switches must
 * therefore name the same layouts for a tag to end in a binding.
 */
package android.databinding;

import android.view.View;

import com.meldezo.borker.R;

import unnamed.ActivityCaptureBinding;
import unnamed.ActivityCommonLanguageBinding;
import unnamed.ActivityHouseDetailBinding;
import unnamed.ActivityHouseSortBinding;
import unnamed.ActivityPushSettingBinding;
import unnamed.ActivitySearchBinding;
import unnamed.ActivitySelectBinding;
import unnamed.ActivitySignCheckBinding;
import unnamed.ActivityUnbindBinding;
import unnamed.ActivityWriteFollowBinding;
import unnamed.AssistantToolbarBinding;
import unnamed.BottomCancelItemBinding;
import unnamed.BottomListItemBinding;
import unnamed.ItemPhotoListBinding;
import unnamed.ItemPhotoSelectBinding;
import unnamed.BottomSheetItemBinding;
import unnamed.CommonLanguageItemBinding;
import unnamed.CommonWebviewBinding;
import unnamed.EditFollowItemBinding;
import unnamed.EditFormItemBinding;
import unnamed.ErrorHandlerItemBinding;
import unnamed.FragmentFunctionBinding;
import unnamed.FragmentHouseListBinding;
import unnamed.FragmentLastBinding;
import unnamed.FragmentNextStepBinding;
import unnamed.FragmentUnbindBinding;
import unnamed.FragmentUserBussinessBinding;
import unnamed.HouseDetailsItemBinding;
import unnamed.HouseEmployeeItemBinding;
import unnamed.HouseOwnerItemBinding;
import unnamed.ItemApprovalBinding;
import unnamed.ItemApprovalRelationBinding;
import unnamed.ItemHouseListBinding;
import unnamed.ItemHouseOtherDetailsBinding;
import unnamed.ItemRelationListBinding;
import unnamed.ItemSearchHistoryBinding;
import unnamed.ItemSearchHistoryFooterBinding;
import unnamed.ItemSelectBinding;
import unnamed.ItemShopHouseDetailsBinding;
import unnamed.ItemSurveyImageBinding;
import unnamed.ItemSurveyListBinding;
import unnamed.MainActivityBinding;
import unnamed.MainNewsItemBinding;
import unnamed.OfficeHouseDetailsBinding;
import unnamed.SingleHouseListBinding;
import unnamed.UnbindHintBinding;
import unnamed.UploadPhotoBinding;

/**
 * What the data binding compiler would generate: DataBindingUtil finds the Binding class of a
 * layout here, by layout id or by the tag "layout/NAME_0" on the layout's root. A layout is listed
 * once its Binding class is in the build.
 */
class DataBinderMapper {
    /** The app's minSdkVersion; from 14 on, ViewDataBinding keeps a binding in a view's tag by id. */
    static final int TARGET_MIN_SDK = 16;

    /**
     * Nothing is set up here; each lookup works only from its arguments, so any instance gives the
     * same answers.
     */
    public DataBinderMapper() {
    }

    /**
     * Each case hands the root view and the component, unchanged, to the static bind of one
     * Binding class and returns what it builds; the method itself makes no checks on the view. The
     * result is typed as the common ViewDataBinding, so a caller that needs a layout's own class
     * has to cast it.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // R.layout ids are constants here, which is what lets them be case labels; a layout listed
        // twice would be rejected as a duplicate label, and the order of the cases carries no
        // meaning.
        switch (layoutId) {
            case R.layout.activity_capture:
                return ActivityCaptureBinding.bind(view, bindingComponent);
            case R.layout.activity_common_language:
                return ActivityCommonLanguageBinding.bind(view, bindingComponent);
            case R.layout.activity_house_detail:
                return ActivityHouseDetailBinding.bind(view, bindingComponent);
            case R.layout.activity_house_sort:
                return ActivityHouseSortBinding.bind(view, bindingComponent);
            case R.layout.activity_push_setting:
                return ActivityPushSettingBinding.bind(view, bindingComponent);
            case R.layout.activity_search:
                return ActivitySearchBinding.bind(view, bindingComponent);
            case R.layout.activity_select:
                return ActivitySelectBinding.bind(view, bindingComponent);
            case R.layout.activity_sign_check:
                return ActivitySignCheckBinding.bind(view, bindingComponent);
            case R.layout.activity_unbind:
                return ActivityUnbindBinding.bind(view, bindingComponent);
            case R.layout.activity_write_follow:
                return ActivityWriteFollowBinding.bind(view, bindingComponent);
            case R.layout.assistant_toolbar:
                return AssistantToolbarBinding.bind(view, bindingComponent);
            // The Binding class name is not always the layout name in camel case:
            // item_bottom_cancel pairs with BottomCancelItemBinding and qf_activity_main with
            // MainActivityBinding, so a new case has to name the class that layout really has
            // rather than one spelled from its name.
            case R.layout.item_bottom_cancel:
                return BottomCancelItemBinding.bind(view, bindingComponent);
            case R.layout.item_bottom_list:
                return BottomListItemBinding.bind(view, bindingComponent);
            case R.layout.item_bottom_sheet:
                return BottomSheetItemBinding.bind(view, bindingComponent);
            case R.layout.item_common_language:
                return CommonLanguageItemBinding.bind(view, bindingComponent);
            case R.layout.common_webview:
                return CommonWebviewBinding.bind(view, bindingComponent);
            case R.layout.item_edit_follow:
                return EditFollowItemBinding.bind(view, bindingComponent);
            case R.layout.item_edit_form:
                return EditFormItemBinding.bind(view, bindingComponent);
            case R.layout.item_error_handler:
                return ErrorHandlerItemBinding.bind(view, bindingComponent);
            case R.layout.fragment_function:
                return FragmentFunctionBinding.bind(view, bindingComponent);
            case R.layout.fragment_house_list:
                return FragmentHouseListBinding.bind(view, bindingComponent);
            case R.layout.fragment_last:
                return FragmentLastBinding.bind(view, bindingComponent);
            case R.layout.fragment_next_step:
                return FragmentNextStepBinding.bind(view, bindingComponent);
            case R.layout.fragment_unbind:
                return FragmentUnbindBinding.bind(view, bindingComponent);
            case R.layout.fragment_user_bussiness:
                return FragmentUserBussinessBinding.bind(view, bindingComponent);
            case R.layout.item_house_details:
                return HouseDetailsItemBinding.bind(view, bindingComponent);
            case R.layout.item_house_employee:
                return HouseEmployeeItemBinding.bind(view, bindingComponent);
            case R.layout.item_photo_list:
                return ItemPhotoListBinding.bind(view, bindingComponent);
            case R.layout.item_photo_select:
                return ItemPhotoSelectBinding.bind(view, bindingComponent);
            case R.layout.item_house_owner:
                return HouseOwnerItemBinding.bind(view, bindingComponent);
            case R.layout.item_approval:
                return ItemApprovalBinding.bind(view, bindingComponent);
            case R.layout.item_approval_relation:
                return ItemApprovalRelationBinding.bind(view, bindingComponent);
            case R.layout.item_house_list:
                return ItemHouseListBinding.bind(view, bindingComponent);
            case R.layout.item_house_other_details:
                return ItemHouseOtherDetailsBinding.bind(view, bindingComponent);
            case R.layout.item_relation_list:
                return ItemRelationListBinding.bind(view, bindingComponent);
            case R.layout.item_search_history:
                return ItemSearchHistoryBinding.bind(view, bindingComponent);
            case R.layout.item_search_history_footer:
                return ItemSearchHistoryFooterBinding.bind(view, bindingComponent);
            case R.layout.item_select:
                return ItemSelectBinding.bind(view, bindingComponent);
            case R.layout.item_shop_house_details:
                return ItemShopHouseDetailsBinding.bind(view, bindingComponent);
            case R.layout.item_survey_image:
                return ItemSurveyImageBinding.bind(view, bindingComponent);
            case R.layout.item_survey_list:
                return ItemSurveyListBinding.bind(view, bindingComponent);
            case R.layout.qf_activity_main:
                return MainActivityBinding.bind(view, bindingComponent);
            case R.layout.item_main_news:
                return MainNewsItemBinding.bind(view, bindingComponent);
            case R.layout.item_office_house_details:
                return OfficeHouseDetailsBinding.bind(view, bindingComponent);
            // activity_single_house_list and activity_upload_photo pair with classes that drop the
            // activity prefix (SingleHouseListBinding, UploadPhotoBinding), unlike the other
            // activity_ layouts in this switch.
            case R.layout.activity_single_house_list:
                return SingleHouseListBinding.bind(view, bindingComponent);
            // The layout name item_unbing_hint is used as it stands in the resources; its tag
            // below carries the same spelling, and the class it pairs with is UnbindHintBinding.
            case R.layout.item_unbing_hint:
                return UnbindHintBinding.bind(view, bindingComponent);
            case R.layout.activity_upload_photo:
                return UploadPhotoBinding.bind(view, bindingComponent);
        }
        // Reached for any id not listed, including the 0 that getLayoutId gives for an unknown or
        // null tag, so a lookup that starts from a bad tag ends here in null rather than an
        // exception; callers must check for it.
        return null;
    }

    /** For a layout whose root is a merge; none of the listed layouts has one. */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    /**
     * Matching is exact and case-sensitive on the whole tag: "layout/item_select_0" gives
     * R.layout.item_select, while "layout/item_select_1" or "Layout/item_select_0" matches no case
     * and falls through to 0.
     */
    int getLayoutId(String tag) {
        // A switch on a null String throws NullPointerException, so a view with no tag is answered
        // with 0 before the switch.
        if (tag == null) {
            return 0;
        }
        // Each tag is "layout/" plus the layout's resource name plus "_0"; the name in each tag
        // must stay in step with the id it returns, since a mismatched pair would send the view to
        // the wrong Binding class.
        switch (tag) {
            // Tag to id, the first half of a tag lookup: "layout/activity_capture_0" gives
            // R.layout.activity_capture, which getDataBinder then turns into
            // ActivityCaptureBinding.
            case "layout/activity_capture_0":
                return R.layout.activity_capture;
            case "layout/activity_common_language_0":
                return R.layout.activity_common_language;
            case "layout/activity_house_detail_0":
                return R.layout.activity_house_detail;
            case "layout/activity_house_sort_0":
                return R.layout.activity_house_sort;
            case "layout/activity_push_setting_0":
                return R.layout.activity_push_setting;
            case "layout/activity_search_0":
                return R.layout.activity_search;
            case "layout/activity_select_0":
                return R.layout.activity_select;
            case "layout/activity_sign_check_0":
                return R.layout.activity_sign_check;
            case "layout/activity_unbind_0":
                return R.layout.activity_unbind;
            case "layout/activity_write_follow_0":
                return R.layout.activity_write_follow;
            case "layout/assistant_toolbar_0":
                return R.layout.assistant_toolbar;
            case "layout/item_bottom_cancel_0":
                return R.layout.item_bottom_cancel;
            case "layout/item_bottom_list_0":
                return R.layout.item_bottom_list;
            case "layout/item_bottom_sheet_0":
                return R.layout.item_bottom_sheet;
            case "layout/item_common_language_0":
                return R.layout.item_common_language;
            case "layout/common_webview_0":
                return R.layout.common_webview;
            case "layout/item_edit_follow_0":
                return R.layout.item_edit_follow;
            case "layout/item_edit_form_0":
                return R.layout.item_edit_form;
            case "layout/item_error_handler_0":
                return R.layout.item_error_handler;
            case "layout/fragment_function_0":
                return R.layout.fragment_function;
            case "layout/fragment_house_list_0":
                return R.layout.fragment_house_list;
            case "layout/fragment_last_0":
                return R.layout.fragment_last;
            case "layout/fragment_next_step_0":
                return R.layout.fragment_next_step;
            case "layout/fragment_unbind_0":
                return R.layout.fragment_unbind;
            case "layout/fragment_user_bussiness_0":
                return R.layout.fragment_user_bussiness;
            case "layout/item_house_details_0":
                return R.layout.item_house_details;
            case "layout/item_house_employee_0":
                return R.layout.item_house_employee;
            case "layout/item_photo_list_0":
                return R.layout.item_photo_list;
            case "layout/item_photo_select_0":
                return R.layout.item_photo_select;
            case "layout/item_house_owner_0":
                return R.layout.item_house_owner;
            case "layout/item_approval_0":
                return R.layout.item_approval;
            case "layout/item_approval_relation_0":
                return R.layout.item_approval_relation;
            case "layout/item_house_list_0":
                return R.layout.item_house_list;
            case "layout/item_house_other_details_0":
                return R.layout.item_house_other_details;
            case "layout/item_relation_list_0":
                return R.layout.item_relation_list;
            case "layout/item_search_history_0":
                return R.layout.item_search_history;
            case "layout/item_search_history_footer_0":
                return R.layout.item_search_history_footer;
            case "layout/item_select_0":
                return R.layout.item_select;
            case "layout/item_shop_house_details_0":
                return R.layout.item_shop_house_details;
            case "layout/item_survey_image_0":
                return R.layout.item_survey_image;
            case "layout/item_survey_list_0":
                return R.layout.item_survey_list;
            // The tag follows the resource name, qf_activity_main, not the Binding class name,
            // MainActivityBinding; the same holds for every tag in this switch.
            case "layout/qf_activity_main_0":
                return R.layout.qf_activity_main;
            case "layout/item_main_news_0":
                return R.layout.item_main_news;
            case "layout/item_office_house_details_0":
                return R.layout.item_office_house_details;
            case "layout/activity_single_house_list_0":
                return R.layout.activity_single_house_list;
            case "layout/item_unbing_hint_0":
                return R.layout.item_unbing_hint;
            case "layout/activity_upload_photo_0":
                return R.layout.activity_upload_photo;
        }
        // 0 stands for no layout; handed on to getDataBinder, it matches no case and yields null.
        return 0;
    }

    /** The name of a BR id, which only DataBindingUtil.convertBrIdToString asks for; no caller does. */
    String convertBrIdToString(int id) {
        // Only id 0 is named here, as "_all"; every other id falls through to null.
        switch (id) {
            case 0:
                return "_all";
        }
        return null;
    }
}
