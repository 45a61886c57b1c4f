package unnamed

/**
 * Reports that the item at the given position changed, passing its new value.
 */
interface OnItemChangedListener<in T> {
    fun onItemChanged(position: Int, item: T)
}
