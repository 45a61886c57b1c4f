package com.welvilia.data.bean

/**
 * 拍照打卡（kq/addNewAttendance 的请求体）。lat/lng are the fix's coordinates as text;
 * attendPhoto holds the photo to upload and is replaced by the uploaded photo's name.
 */
class AttendanceRequest {
    var attendTypeId: Long? = null
    var lat: String? = null
    var lng: String? = null
    var address: String? = null
    var remark: String? = null
    var attendPhoto: String? = null
    /** The take-look record a 带看 sign-in belongs to (the web page's mInsRecordID). */
    var inspectionrecordId: String? = null
}
