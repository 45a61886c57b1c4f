/*
 * Holds one permission group: its English and Chinese names plus a mutable map from member
 * permission names to their Chinese labels. The map is filled through addChildParams and read by
 * PermissionEnToChMap's lookup.
 */
package com.meldezo.utils.permissiongen;

import java.util.HashMap;
import java.util.Map;

/**
 * 权限Model
 */

class PermissionModel {
    /**
     * 权限组英文名称
     */
    public String groupEnName;
    /**
     * 权限组中文名称
     */
    public String groupCnName;
    /**
     * 权限组内含权限
     */
    public Map<String, String> childMap = new HashMap<>();

    public PermissionModel(String groupEnName, String groupCnName) {
        this.groupEnName = groupEnName;
        this.groupCnName = groupCnName;
    }

    /**
     * Adding a name that is already present overwrites its label, because HashMap.put replaces the
     * value for an equal key.
     */
    public void addChildParams(String enName, String cnName) {
        childMap.put(enName, cnName);
    }

    public Map<String, String> getChildMap() {
        return childMap;
    }

    public void setChildMap(Map<String, String> childMap) {
        this.childMap = childMap;
    }
}
