/*
 * Pairs a property id with bookmark entries, each holding a favorite id and a check flag.
 */
package com.welvilia.data.bean

class BookMarkSet {
    var propertyId: Long? = null
    var userBookMarks: List<UserBookMarksBean> = ArrayList()


    class UserBookMarksBean {
        var favoriteId: Long? = null
        var check = false
    }
}
