/*
 * Decides whether the current user may act on data by reading permission values from
 * AppUtils.headers and comparing them with PermissionKey constants. getDepartmentType turns a
 * value into a level from 1 to 4, or 0 for anything else. isSame, hasPermission and
 * canAddHousingResources branch on that level together with the caller's isSameDept and
 * isCurrentEmployee flags. hasPermission checks the modifyAll level first and, where that does not
 * grant access outright, falls through to isPartialPermission, which gates on the
 * partialModification level and then asks resolvePermission about the key itself. Nothing is
 * cached, so every call reads headers again.
 */
package unnamed

import com.welvilia.data.bean.PermissionKey

class PermissionChecker {

    val sameDeptType = 1
    val otherDeptType = 2

    /**
     * Level 1 grants, level 2 grants only when isSameDept, level 3 only when isCurrentEmployee;
     * level 4 and an unknown level 0 give false.
     */
    fun isSame(key: String, isSameDept: Boolean, isCurrentEmployee: Boolean): Boolean {
        var result = false
        val level = getPermissionLevel(key)
        when (level) {
            1 -> result = true
            2 -> result = if (!isSameDept) {
                //非同部门
                if (isSameDept) {
                    false
                } else {
                    //部门数据权限无数据
                    false
                }
            } else {
                //负责部门
                true
            }
            3 -> if (isCurrentEmployee) {
                //负责人员
                result = true
            }
            4 -> {
                //无权限
            }
        }

        print("isSame-> isSameResult:$result")
        return result
    }

    fun getPermissionLevel(key: String): Int {
        // The value stored under key must be a non-null String, or the cast throws.
        val permissionVal = AppUtils.headers[key] as String
        return getDepartmentType(permissionVal)
    }

    fun getDepartmentType(permissionVal: String): Int {
        var mType = 0

        // Example: a value equal to PermissionKey.oneself gives 3, and a value matching none of
        // the four constants stays 0.
        when (permissionVal) {
            PermissionKey.crossDepartment -> mType = 1
            PermissionKey.centralDepartment -> mType = 2
            PermissionKey.oneself -> mType = 3
            PermissionKey.nothing -> mType = 4
        }

        print("isSameType-> mType:$mType")
        return mType
    }

    /**
     * Compares with AppUtils.person's employeeId; a null stored id never matches, because
     * cEmployeeId is non-null.
     */
    fun isCurrentEmployee(cEmployeeId: String): Boolean {
        val employeeId = AppUtils.person.employeeId
        return employeeId == cEmployeeId
    }

    val partialLevel: Int
        get() {
            val permissionVal = AppUtils.headers[PermissionKey.partialModification] as String
            return getDepartmentType(permissionVal)
        }

    val modifyAllLevel: Int
        get() {
            val permissionVal = AppUtils.headers[PermissionKey.modifyAll] as String
            return getDepartmentType(permissionVal)
        }

    /**
     * Example: modifyAll is centralDepartment (2) and isSameDept is false, so control moves to
     * isPartialPermission; if partialModification is oneself (3) and isCurrentEmployee is true,
     * the result is whatever resolvePermission gives for key. A modifyAll level of 0 returns false
     * without looking at partial.
     */
    fun hasPermission(key: String, isSameDept: Boolean, isCurrentEmployee: Boolean): Boolean {
        var isPermission = false
        val modifyAllLevel = modifyAllLevel
        when (modifyAllLevel) {
            1 -> isPermission = true
            2 -> if (!isSameDept) {
                //非同部门
                if (isSameDept) {
                    isPermission = false
                } else {
                    //部门数据权限无数据
                    isPermission = isPartialPermission(key, isSameDept, isCurrentEmployee)
                }
            } else {
                //负责部门
                isPermission = true
            }
            3 -> if (!isCurrentEmployee) {
                if (isCurrentEmployee) {
                    isPermission = false
                } else {
                    isPermission = isPartialPermission(key, isSameDept, isCurrentEmployee)
                }
            } else {
                //负责人员
                isPermission = true
            }
            4 -> isPermission = isPartialPermission(key, isSameDept, isCurrentEmployee)
        }

        print("getPermission-> isPermission:$isPermission")
        return isPermission
    }

    /**
     * The partialModification level acts as a gate: 1 always passes, 2 needs isSameDept, 3 needs
     * isCurrentEmployee, and 4 or 0 fail. A caller that passes still needs resolvePermission to
     * allow key.
     */
    fun isPartialPermission(key: String, isSameDept: Boolean, isCurrentEmployee: Boolean): Boolean {
        var isPartial = false
        val partialLevel = partialLevel
        when (partialLevel) {
            1 -> isPartial = resolvePermission(key, isSameDept, isCurrentEmployee)
            2 -> if (isSameDept) {
                //负责部门字段
                isPartial = resolvePermission(key, isSameDept, isCurrentEmployee)
            }
            3 -> if (isCurrentEmployee) {
                //负责人字段
                isPartial = resolvePermission(key, isSameDept, isCurrentEmployee)
            }
            4 -> {
                //无字段
            }
        }

        print("isPartialPermission-> isPartial:$isPartial")
        return isPartial
    }

    fun isOwnPermission(key: String, isSameDept: Boolean, currentId: Long): Boolean {
        // A null employeeId becomes -1, so it matches only a currentId of -1.
        return resolvePermission(key, isSameDept, (AppUtils.person.employeeId?.toLong() ?: -1L) == currentId)
    }

    /**
     * Unlike getPermissionLevel this does not cast, so a missing key falls to else and gives
     * false. Besides the four level values, it also accepts allow and notAllow.
     */
    fun resolvePermission(key: String, isSameDept: Boolean, isCurrentEmployee: Boolean): Boolean {
        var isPermission: Boolean
        val permissionVal = AppUtils.headers[key]
        when (permissionVal) {
            PermissionKey.crossDepartment -> isPermission = true
            PermissionKey.centralDepartment -> isPermission = isSameDept
            PermissionKey.oneself -> isPermission = isCurrentEmployee
            PermissionKey.nothing ->
                //无权限
                isPermission = false
            PermissionKey.allow ->
                //有权限
                isPermission = true
            PermissionKey.notAllow ->
                //无权限
                isPermission = false
            else -> isPermission = false
        }
        return isPermission
    }


    /**
     * Levels 1 to 3 all allow adding; 4 and an unrecognised value 0 leave it false.
     */
    fun canAddHousingResources(): Boolean {
        var cachePermission = false
        val permissionLevel = getPermissionLevel(PermissionKey.addNewHousingResources)
        when (permissionLevel) {
            1, 2, 3 -> cachePermission = true
            4 -> cachePermission = false
        }
        return cachePermission
    }

    /**
     * sameDeptType needs the key to hold exactly allow, while otherDeptType passes anything except
     * nothing, a missing key included; any other level returns false.
     */
    fun checkLevel(key: String, level: Int): Boolean {
        when (level) {
            sameDeptType -> return PermissionKey.allow == AppUtils.headers[key]
            otherDeptType -> return PermissionKey.nothing != AppUtils.headers[key]
        }
        return false
    }
}
