package com.welvilia.data.params

/**
 * A failed request as the screens see it: the status code (an ApiStatus.TYPE value or the server's
 * responseCode) and the text to show, which may be null.
 */
data class ErrorInfo(val code: String, val message: String?)
