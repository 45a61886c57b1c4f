/*
 * Photo configuration: a total size plus a category list that starts empty.
 */
package com.welvilia.data.bean

class PhotoConfigBean {

    var totalSize: Int = 0

    var photoCategoryList: List<PropertyPhotoCategoryBean> = ArrayList<PropertyPhotoCategoryBean>()
}
