/*
 * Pairs a nullable category name with a numeric id that defaults to zero.
 */
package com.welvilia.data.bean

class PropertyPhotoCategoryBean {
    /**
     * 分类名称
     */
    var cnName: String? = null
    /**
     * 分类id
     */
    var categoryId: Long = 0
}
