package com.welvilia.data.params

/**
 * @describe app请求的后台异常
 */

open class AppStatus(var code: String, override var message: String) : RuntimeException(message)
