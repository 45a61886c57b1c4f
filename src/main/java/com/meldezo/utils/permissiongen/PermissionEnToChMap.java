/*
 * Builds a static list of permission groups, filled once in the static block. Each group is a
 * PermissionModel holding the group's Android name, its Chinese label and a map from member
 * permission names to Chinese labels. getPermissionChName searches the groups in list order and
 * returns the first non-empty member label. The whole list can be read or replaced through the
 * static getter and setter, and every lookup uses whichever list was set last.
 */
package com.meldezo.utils.permissiongen;

import com.meldezo.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 权限英文 转 中文 对照类
 */

public class PermissionEnToChMap {
    private static List<PermissionModel> permissionList = new ArrayList<>();

    static {
        // One variable is reused for every group: each block creates a new model, adds its
        // members, then appends it, so the list ends up with six separate models.
        PermissionModel permissionModel;

        permissionModel = new PermissionModel("android.permission-group.CAMERA", "相机");
        permissionModel.addChildParams("android.permission.CAMERA", "相机");
        permissionList.add(permissionModel);


        permissionModel = new PermissionModel("android.permission-group.CONTACTS", "联系人");
        permissionModel.addChildParams("android.permission.READ_CONTACTS", "读取联系人");
        permissionModel.addChildParams("android.permission.WRITE_CONTACTS", "写入联系人");
        permissionList.add(permissionModel);


        permissionModel = new PermissionModel("android.permission-group.MICROPHONE", "麦克风");
        permissionModel.addChildParams("android.permission.RECORD_AUDIO", "麦克风");
        permissionList.add(permissionModel);


        permissionModel = new PermissionModel("android.permission-group.LOCATION", "定位");
        permissionModel.addChildParams("android.permission.ACCESS_FINE_LOCATION", "定位");
        permissionModel.addChildParams("android.permission.ACCESS_COARSE_LOCATION", "定位");
        permissionList.add(permissionModel);


        // The group label differs from its members' label here; lookups by permission name return
        // the member label, never the group one.
        permissionModel = new PermissionModel("android.permission-group.PHONE", "电话状态");
        permissionModel.addChildParams("android.permission.READ_PHONE_STATE", "电话");
        permissionModel.addChildParams("android.permission.CALL_PHONE", "电话");
        permissionModel.addChildParams("android.permission.READ_CALL_LOG", "电话");
        permissionModel.addChildParams("android.permission.WRITE_CALL_LOG", "电话");
        permissionModel.addChildParams("com.android.voicemail.permission.ADD_VOICEMAIL", "电话");
        permissionModel.addChildParams("android.permission.USE_SIP", "电话");
        permissionModel.addChildParams("android.permission.PROCESS_OUTGOING_CALLS", "电话");
        permissionList.add(permissionModel);


        permissionModel = new PermissionModel("android.permission-group.STORAGE", "存储空间");
        permissionModel.addChildParams("android.permission.READ_EXTERNAL_STORAGE", "存储空间");
        permissionModel.addChildParams("android.permission.WRITE_EXTERNAL_STORAGE", "存储空间");
        permissionList.add(permissionModel);

    }

    public static List<PermissionModel> getPermissionList() {
        return permissionList;
    }

    /**
     * Replaces the list for all later lookups in the process; a null list makes
     * getPermissionChName throw NullPointerException when it starts iterating.
     */
    public static void setPermissionList(List<PermissionModel> permissionList) {
        PermissionEnToChMap.permissionList = permissionList;
    }

    /**
     * Only member maps are searched, never group names. A name found in more than one group gets
     * the earliest group's label. A name no group contains, such as android.permission.SEND_SMS,
     * falls through every group and yields "" rather than null.
     */
    public static String getPermissionChName(String enName) {
        String chName;
        for (PermissionModel permissionModel : permissionList) {
            chName = permissionModel.getChildMap().get(enName);
            if (!StringUtils.isEmpty(chName)) {
                return chName;
            }
        }
        return "";
    }
}
