package com.welvilia.data.bean

import android.databinding.BaseObservable
import android.support.annotation.IntDef

/**
 * 当前 ERP 用户（index/personData），由 PersonHolder 原地更新。status says where the user stands
 * with the assistant: -1 the last check failed on the network, 0 a binding request is pending,
 * 1 bound (set on every successful load), 2 not bound. The profile fields come from the server.
 */
class PersonBean() : BaseObservable() {

    constructor(@UserStatus status: Int) : this() {
        this.status = status
    }

    @UserStatus
    var status: Int = 2

    var name: String? = null
    var deptId: String? = null
    var deptName: String? = null
    var positionName: String? = null
    var employeeId: String? = null

    /**
     * The avatar URL. Setting it notifies its binding property id (39), which the user card's
     * binding listens for.
     */
    var photoURLStr: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(39)
        }

    @IntDef(-1, 0, 1, 2)
    @Retention(AnnotationRetention.SOURCE)
    annotation class UserStatus
}
