/*
 * Holds two nullable link strings for a property's VR images, both null at first.
 */
package com.welvilia.data.bean

class PropertyVR {
    var preview: String? = null//预览图链接地址
    var roamview: String? = null//全景图链接地址
}
