/*
 * Holds five nullable string labels for a property, each null until something assigns it.
 */
package com.welvilia.data.bean

class PropertyColBean {

    var LabelEmp0: String? = null
    var LabelEmp1: String? = null
    var LabelEmp2: String? = null
    var LabelSquare: String? = null
    /**
     * 委托编号
     */
    var LabelTrustNo: String? = null
}
