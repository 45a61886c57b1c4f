/*
 * Paging request whose two nullable fields both default to 0.
 */
package com.welvilia.data.bean

data class NewListRequest(var pageNum: Int? = 0, var IntpageSize: Int? = 0) {
}
