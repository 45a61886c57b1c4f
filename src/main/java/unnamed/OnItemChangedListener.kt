package unnamed

/**
 * Reports a click on the item at the given position, passing the item.
 */
interface OnItemChangedListener<in T> {
    fun onItemClick(position: Int, item: T)
}
