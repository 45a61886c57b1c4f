/*
 * Data class carrying four nullable strings: property and customer UUIDs, a follow type and the
 * contents.
 */
package com.welvilia.data.bean

data class WriteFollowRequest(var propertyUuid: String?, var customerUuid: String?, var followType: String?, var contents: String?)
