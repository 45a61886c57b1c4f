/*
 * Wraps BluePermissionCore with a callback that turns raw permission outcomes into BlueDialog
 * prompts and one final signal for the caller. The caller calls requestPermissions on the returned
 * core, which stores the list, and must forward the system result to the core's
 * onRequestPermissionsResult. A refusal that still allows a rationale offers a retry through
 * reRequestPermissions. A permanent refusal offers the app's settings page instead. onAllAllow
 * fires only when the granted count equals the length of the last requested array; onCancel fires
 * from any dialog's left button.
 */
package com.meldezo.utils.permissiongen;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.meldezo.widget.view.BlueDialog;

import java.util.List;

/**
 * Builds BluePermissionCore instances with prompt dialogs attached. The activity grant counters are
 * static, so every core from the same factory adds to one shared total; each fragment core keeps its own.
 */
public class BluePermissionBuilder {
    /**
     * Reset to zero by every getDefaultPermission call and compared against the requested array's
     * length.
     */
    private static int defaultNumber;
    /**
     * Used only by getFunctionPermission. It is reset each time that method runs.
     */
    private static int defaultFunction;

    /**
     * Activity variant with app-wide wording. Here the left buttons only report onCancel and leave
     * dismissing to the dialog itself, while the right buttons dismiss explicitly.
     */
    public static BluePermissionCore getDefaultPermission(final Activity activity, final OnAllowOrCancellCallback onAllowOrCancellCallback) {
        defaultNumber = 0;
        final BluePermissionCore bluePermissionCore = new BluePermissionCore(activity);
        bluePermissionCore.setOnPermissionCallBack(new BluePermissionCore.OnPermissionCallBack() {
            @Override
            public void onGranted(List<String> allowPermissions) {
                // Adds this round's grants to the count set by onAlreadyHaveGranted, e.g. 1
                // already held plus 2 granted now gives 3, which completes a 3-permission request.
                defaultNumber += allowPermissions.size();
                // getPermissionName returns the array last stored by requestPermissions, so the
                // target is that array's length.
                if (defaultNumber == bluePermissionCore.getPermissionName().length) {
                    onAllowOrCancellCallback.onAllAllow();
                }
            }

            @Override
            public void onDenieds(List<String> permissionName) {
                // One bracketed label per denied name, joined with no separator.
                final String permissionChNames = BluePermissionUtil.getPermissionChNames(permissionName);
                final BlueDialog blueDialog = new BlueDialog();
                blueDialog.setParams("取消", "确定", "您拒绝了应用申请的" + permissionChNames + "权限,"
                        + "请同意此权限的申请,否则程序将无法正常使用,确认后将重新申请此权限操作,请同意", "权限申请");
                // Left reports cancel to the caller; right asks again for the whole stored list.
                blueDialog.setOnClickBtnCallBack(new BlueDialog.OnClickBtnCallBack() {
                    @Override
                    public void onClickLeft() {
                        onAllowOrCancellCallback.onCancel();
                    }

                    @Override
                    public void onClickRight() {
                        // A retry re-checks every stored permission. onAlreadyHaveGranted then
                        // overwrites the count with the ones held now, so grants from earlier
                        // rounds are not counted twice.
                        bluePermissionCore.reRequestPermissions();
                        blueDialog.dismiss();
                    }
                });
                // Shown through the platform fragment manager with an empty tag, using the
                // activity passed to the factory.
                blueDialog.show(activity.getFragmentManager(), "");
            }

            @Override
            public void onPermanentDenieds(List<String> permanentDeniedList) {
                // getAppName gives an empty string if the package lookup fails; the message is
                // still built around it.
                final String appName = BluePermissionUtil.getAppName(activity);
                final String permissionChNames = BluePermissionUtil.getPermissionChNames(permanentDeniedList);
                final BlueDialog blueDialog = new BlueDialog();
                blueDialog.setParams("取消", "设置", "在设置-应用-" + appName + "-权限中开启" + permissionChNames + "权限，以正常使用" + appName + "功能", "权限申请");
                blueDialog.setOnClickBtnCallBack(new BlueDialog.OnClickBtnCallBack() {
                    @Override
                    public void onClickLeft() {
                        onAllowOrCancellCallback.onCancel();
                    }

                    @Override
                    public void onClickRight() {
                        // A permanently refused permission can no longer be requested from the
                        // app, so the only remedy offered is the system's per-app settings page.
                        BluePermissionUtil.startAppDetailSettingIntent(activity);
                        blueDialog.dismiss();
                    }
                });
                blueDialog.show(activity.getFragmentManager(), "");
            }

            @Override
            public void onAlreadyHaveGranted(List<String> allowPermissions) {
                // Assignment, not addition, starts each round fresh. For a request of A, B and C
                // where A is held: the count is 1 and B and C are asked. Denying B and granting C
                // goes to onDenieds. A retry reports [A, C], giving 2, and granting B then adds 1
                // to reach 3, so onAllAllow fires.
                defaultNumber = allowPermissions.size();
                if (defaultNumber == bluePermissionCore.getPermissionName().length) {
                    onAllowOrCancellCallback.onAllAllow();
                }
            }
        });
        return bluePermissionCore;
    }

    /**
     * The only two outcomes the caller sees; permissions granted without completing the set are
     * not reported here.
     */
    public interface OnAllowOrCancellCallback {
        void onAllAllow();

        void onCancel();
    }

    public interface OnAllowCallBack {
        void onAllowCallBack(List<String> allowPermissions);

        void onCancelCallBack();
    }

    /**
     * Same flow as getDefaultPermission with its own static counter. The messages refer to one
     * feature, and both dialog buttons dismiss the dialog here.
     */
    public static BluePermissionCore getFunctionPermission(final Activity activity, final OnAllowOrCancellCallback onAllowOrCancellCallback) {
        // Resetting here restarts the count for any earlier core from this method too, since the
        // field is shared.
        defaultFunction = 0;
        final BluePermissionCore bluePermissionCore = new BluePermissionCore(activity);
        bluePermissionCore.setOnPermissionCallBack(new BluePermissionCore.OnPermissionCallBack() {
            @Override
            public void onGranted(List<String> allowPermissions) {
                defaultFunction += allowPermissions.size();
                if (defaultFunction == bluePermissionCore.getPermissionName().length) {
                    onAllowOrCancellCallback.onAllAllow();
                }
            }

            @Override
            public void onDenieds(List<String> permissionName) {
                final String permissionChNames = BluePermissionUtil.getPermissionChNames(permissionName);
                final BlueDialog blueDialog = new BlueDialog();
                blueDialog.setParams("取消", "确定", "您拒绝了应用申请的" + permissionChNames + "权限\n" + "请同意此权限的申请\n否则该功能将无法使用\n确认后将重新申请此权限操作\n请同意", "权限申请");
                blueDialog.setOnClickBtnCallBack(new BlueDialog.OnClickBtnCallBack() {
                    @Override
                    public void onClickLeft() {
                        // onCancel runs before the dismiss, so the caller is notified even while
                        // the dialog is still closing.
                        onAllowOrCancellCallback.onCancel();
                        blueDialog.dismiss();
                    }

                    @Override
                    public void onClickRight() {
                        bluePermissionCore.reRequestPermissions();
                        blueDialog.dismiss();
                    }
                });
                blueDialog.show(activity.getFragmentManager(), "");
            }

            @Override
            public void onPermanentDenieds(List<String> permanentDeniedList) {
                final String appName = BluePermissionUtil.getAppName(activity);
                final String permissionChNames = BluePermissionUtil.getPermissionChNames(permanentDeniedList);
                final BlueDialog blueDialog = new BlueDialog();
                blueDialog.setParams("取消", "设置", "此功能没有使用权限，在设置-应用-" + appName + "-权限中开启" + permissionChNames + "权限，以正常使用" + appName + "功能", "权限申请");
                blueDialog.setOnClickBtnCallBack(new BlueDialog.OnClickBtnCallBack() {
                    @Override
                    public void onClickLeft() {
                        onAllowOrCancellCallback.onCancel();
                        blueDialog.dismiss();
                    }

                    @Override
                    public void onClickRight() {
                        BluePermissionUtil.startAppDetailSettingIntent(activity);
                        blueDialog.dismiss();
                    }
                });
                blueDialog.show(activity.getFragmentManager(), "");
            }

            @Override
            public void onAlreadyHaveGranted(List<String> allowPermissions) {
                // Overwrites rather than adds, the same way as the default variant, so each retry
                // recounts from the current state.
                defaultFunction = allowPermissions.size();
                if (defaultFunction == bluePermissionCore.getPermissionName().length) {
                    onAllowOrCancellCallback.onAllAllow();
                }
            }
        });
        return bluePermissionCore;
    }

    /**
     * Fragment variant: dialogs and the settings page use the fragment's activity, looked up each
     * time it is needed.
     */
    public static BluePermissionCore getFunctionPermissionFragment(final Fragment fragment, final OnAllowOrCancellCallback onAllowOrCancellCallback) {
        // A one-element array, because the anonymous callback can only capture effectively final
        // locals yet must update the count.
        final int[] functionCount = {0};
        final BluePermissionCore bluePermissionCore = new BluePermissionCore(fragment);
        bluePermissionCore.setOnPermissionCallBack(new BluePermissionCore.OnPermissionCallBack() {
            @Override
            public void onGranted(List<String> allowPermissions) {
                functionCount[0] += allowPermissions.size();
                if (functionCount[0] == bluePermissionCore.getPermissionName().length) {
                    onAllowOrCancellCallback.onAllAllow();
                }
            }

            @Override
            public void onDenieds(List<String> permissionName) {
                final String permissionChNames = BluePermissionUtil.getPermissionChNames(permissionName);
                final BlueDialog blueDialog = new BlueDialog();
                blueDialog.setParams("取消", "确定", "您拒绝了应用申请的" + permissionChNames + "权限\n" + "请同意此权限的申请\n否则该功能将无法使用\n确认后将重新申请此权限操作\n请同意", "权限申请");
                blueDialog.setOnClickBtnCallBack(new BlueDialog.OnClickBtnCallBack() {
                    @Override
                    public void onClickLeft() {
                        onAllowOrCancellCallback.onCancel();
                        blueDialog.dismiss();
                    }

                    @Override
                    public void onClickRight() {
                        bluePermissionCore.reRequestPermissions();
                        blueDialog.dismiss();
                    }
                });
                // The fragment must still be attached when a dialog is shown, since getActivity is
                // read at this point.
                blueDialog.show(fragment.getActivity().getFragmentManager(), "");
            }

            @Override
            public void onPermanentDenieds(List<String> permanentDeniedList) {
                final String appName = BluePermissionUtil.getAppName(fragment.getActivity());
                final String permissionChNames = BluePermissionUtil.getPermissionChNames(permanentDeniedList);
                final BlueDialog blueDialog = new BlueDialog();
                blueDialog.setParams("取消", "设置", "此功能没有使用权限，在设置-应用-" + appName + "-权限中开启" + permissionChNames + "权限，以正常使用" + appName + "功能", "权限申请");
                blueDialog.setOnClickBtnCallBack(new BlueDialog.OnClickBtnCallBack() {
                    @Override
                    public void onClickLeft() {
                        onAllowOrCancellCallback.onCancel();
                        blueDialog.dismiss();
                    }

                    @Override
                    public void onClickRight() {
                        // Uses the fragment's current activity to start the settings page.
                        BluePermissionUtil.startAppDetailSettingIntent(fragment.getActivity());
                        blueDialog.dismiss();
                    }
                });
                blueDialog.show(fragment.getActivity().getFragmentManager(), "");
            }

            @Override
            public void onAlreadyHaveGranted(List<String> allowPermissions) {
                // Overwrites the per-core counter, so a re-request recounts from the permissions
                // held now.
                functionCount[0] = allowPermissions.size();
                if (functionCount[0] == bluePermissionCore.getPermissionName().length) {
                    onAllowOrCancellCallback.onAllAllow();
                }
            }
        });
        return bluePermissionCore;
    }
}
