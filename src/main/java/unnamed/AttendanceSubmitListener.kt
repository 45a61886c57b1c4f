/*
 * Notified by AttendanceCheckModel once a check-in submission succeeds.
 */
package unnamed

interface AttendanceSubmitListener {
    fun onSubmitSuccess()
}
