package com.welvilia.data.params

/**
 * Adds an integer level, 0 by default, to the code and message.
 */
class BusinessStatus(code: String = "1", message: String = "无错误信息", val level: Int = 0) : AppStatus(code, message)
