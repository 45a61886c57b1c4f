/*
 * Request body for a follow-up entry; the defaults mark it as an addFollow of category PROPERTY.
 */
package com.welvilia.data.bean

class FollowBody {
    var type: String = "addFollow"
    var propertyUuid: String = ""
    var followType: String = ""
    var contents: String = ""
    var followUuid: String = ""
    var followId: Long? = 0
    var followCategory: String = "PROPERTY"
    var uniqueId: String = ""
}
