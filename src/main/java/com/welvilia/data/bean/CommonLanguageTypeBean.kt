/*
 * Holds one configuration entry as a string id and a string value.
 */
package com.welvilia.data.bean

class CommonLanguageTypeBean {

    var configId: String? = null
    var configValue: String? = null
}
