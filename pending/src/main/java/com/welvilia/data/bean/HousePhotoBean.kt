package com.welvilia.data.bean

import android.databinding.BaseObservable

class HousePhotoBean : BaseObservable() {
    var photoId: Long? = null
    var photoPath: String? = null
    private var isDelete: Boolean? = false

    var photoType: String? = "类别"
        set(photoType) {
            field = photoType
            // Observers are notified on every assignment, even when the value is unchanged.
            notifyPropertyChanged(38)
        }

    fun isDelete(): Boolean? {
        return isDelete
    }

    fun setDelete(isDelete: Boolean?) {
        this.isDelete = isDelete
    }
}
