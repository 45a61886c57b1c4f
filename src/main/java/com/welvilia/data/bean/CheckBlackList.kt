/*
 * Groups three check results. Two of them use CheckBlackMapBean, which adds an integer status
 * code, defaulting to 0, to a message.
 */
package com.welvilia.data.bean

class CheckBlackList {

    var checkPhoneMap: CheckPhoneMap? = null
    var checkRepeatMap: CheckBlackMapBean? = null
    var checkBlackMap: CheckBlackMapBean? = null


    open class CheckPhoneMap {
        var message: String? = null
    }

    class CheckBlackMapBean : CheckPhoneMap() {
        var statusCode: Int = 0
    }
}
