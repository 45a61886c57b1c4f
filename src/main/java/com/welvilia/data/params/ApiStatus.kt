/*
 * Throwable status that carries a backend code and message, defaulting to code "1". The companion
 * lists known codes, mixing short numeric strings with longer text codes.
 */
package com.welvilia.data.params

/**
 *  @describe  后台接口异常情况
 */

class ApiStatus(code: String = "1", message: String = "无错误信息") : AppStatus(code, message) {
    companion object TYPE {
        val SUCCESS = "1"
        val APPLYING="qfassistantbff013"//正在申请
        val UNAPPLY="qfassistantbff022"//暂未申请
        val MODULE_CLOSE="qfassistantbff030"//模块暂未开通
        val BEYOND_TIME="qfassistantbff027"//时间已过期，不能出此次请求
        val API_ERROR = "5"//接口自身逻辑错误
        val OTHER_ERROR = "6"
        val NET_ERROR = "7"
        val NO_LIST_DATA = "8"//客户端的 无数据
    }
}
