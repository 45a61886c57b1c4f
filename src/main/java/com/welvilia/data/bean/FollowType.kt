/*
 * Follow type option: a config uuid, display value and numeric id.
 */
package com.welvilia.data.bean

class FollowType {
    var configUuid: String? = null
    var configValue: String? = null
    var configId: Long = 0L
}
