/*
 * Holds a property's UUID and its numeric id, which defaults to 0.
 */
package com.welvilia.data.bean

class AddHouse {
    var propertyUuid: String? = null
    var propertyId: Long = 0
}
