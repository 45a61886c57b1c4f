/*
 * Favorite entry shown as a bottom-sheet item; the title constructor stores the name, which
 * getTitle returns, or empty when null.
 */
package com.welvilia.data.bean

import unnamed.BottomSheetItem

class FavoriteBean : BottomSheetItem {

    constructor() : super(null)

    constructor(title: String) : super(title) {
        this.favoriteName = title
    }

    val favoriteId: Long = 0L

    var favoriteName: String? = null

    val favoriteType: String? = null

    var isCheck: Boolean = false

    override fun getTitle(): String {
        return this.favoriteName ?: ""
    }
}
