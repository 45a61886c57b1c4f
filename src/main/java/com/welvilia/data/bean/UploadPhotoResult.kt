/*
 * Pairs a nullable index with a nullable Boolean status, both null at first.
 */
package com.welvilia.data.bean

class UploadPhotoResult {
    var index: Int? = null
    var statuts: Boolean? = null
}
