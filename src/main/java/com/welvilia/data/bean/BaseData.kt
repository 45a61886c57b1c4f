/*
 * Generic response envelope whose code and message keep these defaults until overwritten.
 */
package com.welvilia.data.bean

open class BaseData<T> {
    var responseCode = "-100"
    var responseMessage = "消息为null"

    var data: T? = null
}
