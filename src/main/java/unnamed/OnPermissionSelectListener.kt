package unnamed

/**
 * One callback per permission scope the user can pick: all, partial, self or none.
 */
interface OnPermissionSelectListener {
    fun onShowAll()
    fun onShowPartial()
    fun onShowSelf()
    fun onShowNone()
}
