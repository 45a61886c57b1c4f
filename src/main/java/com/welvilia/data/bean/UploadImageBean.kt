/*
 * Holds an uploaded photo's URL and id, both nullable and null by default.
 */
package com.welvilia.data.bean

class UploadImageBean {
    var photoUrl: String? = null
    var photoId: Long? = null
}
