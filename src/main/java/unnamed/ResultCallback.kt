package unnamed

/**
 * Reports the row picked in a single-select list: its position, the request code the list was
 * built with, and its text.
 */
interface ResultCallback {
    fun onResult(position: Int, requestCode: Int, text: String)
}
