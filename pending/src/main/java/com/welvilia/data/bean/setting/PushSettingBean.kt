package com.welvilia.data.bean.setting

import android.databinding.BaseObservable

/**
 * Each push flag setter notifies observers with its own property id, so bound views update.
 */
class PushSettingBean : BaseObservable() {

    var pushNews: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(46)
        }
    var pushStatus: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(47)
        }

    var pushEmail: Boolean=false
        set(value) {
            field = value
            notifyPropertyChanged(44)
        }

    var pushApproval:Boolean=false
        set(value) {
            field = value
            notifyPropertyChanged(43)
        }

    var pushMicroShop:Boolean=false
        set(value) {
            field = value
            notifyPropertyChanged(45)
        }

    /**
     * Changing the device fields notifies no observers.
     */
    var deviceId: String = ""
    var deviceType: String = ""
    var openId: String = ""
}
