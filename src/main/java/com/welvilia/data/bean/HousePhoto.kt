/*
 * Describes one house photo: its kind (network, VR or local), a fallback local drawable, category
 * names, description, URLs and a private flag read and written through isQiNiu and setQiNiu.
 */
package com.welvilia.data.bean

import com.meldezo.borker.R

class HousePhoto(
        var photoTp: PhotoType = PhotoType.netPhoto,
        var localImageResource: Int = R.mipmap.ic_house_details_no_photo) {
    var categoryCnName: String? = null//大类目：中文名称
    var subCategoryCnName: String? = null//小类目：中文名称
    var photoDesc: String? = null
    var photoName: String? = null//房源图片index名称
    var photoUrl: String? = null
    var photoVRUrl: String? = null
    private var isQiNiu: Boolean = false//是否是七牛，true是七牛

    /**
     * The getter ignores the backing value: it returns categoryCnName, else subCategoryCnName,
     * else the no-photo label.
     */
    var photoCategoryName: String = "暂无图片"
        get() = categoryCnName ?: (subCategoryCnName ?: "暂无图片")

    fun isQiNiu(): Boolean {
        return isQiNiu
    }

    fun setQiNiu(qiNiu: Boolean) {
        isQiNiu = qiNiu
    }

    enum class PhotoType(value: Int) {
        netPhoto(0),//网络图片
        vrPhoto(1),
        localPhoto(2)//本地图片
    }
}
