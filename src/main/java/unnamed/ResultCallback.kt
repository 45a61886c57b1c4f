package unnamed

/**
 * Reports the outcome of a request, identified by its request code.
 */
interface ResultCallback {
    fun onResult(requestCode: Int, resultCode: Int, errorMessage: String)
}
