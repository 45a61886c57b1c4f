package unnamed

/**
 * A screen's presenter: released with its screen.
 */
interface BasePresenter2 {
    fun onDestroy()
}
