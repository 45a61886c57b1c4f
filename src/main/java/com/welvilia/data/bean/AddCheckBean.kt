/*
 * Holds four result entries, each with a status flag, a message and a status code. The nested
 * classes have the same fields but are separate types, so one cannot be passed where another is
 * expected.
 */
package com.welvilia.data.bean

class AddCheckBean {

    var mapChild1: MapChild1? = null
    var mapChild2: MapChild2? = null
    var mapChild3: MapChild3? = null
    var mapChild4: MapChild4? = null

    class MapChild1 {
        /**
         * Starts as false, though the nullable type still allows null.
         */
        var status: Boolean? = false
        var message: String? = null
        var statusCode: Long? = null
    }

    class MapChild2 {
        var status: Boolean? = false
        var message: String? = null
        var statusCode: Long? = null
    }

    class MapChild3 {
        var status: Boolean? = false
        var message: String? = null
        var statusCode: Long? = null
    }

    class MapChild4 {
        var status: Boolean? = false
        var message: String? = null
        var statusCode: Long? = null
    }
}
