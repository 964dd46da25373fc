package app.sheets

/**
 * What RefundPresenter tells its sheet: a failed request, or the server's message to show.
 */
interface ErrorCallback {
    fun handleNetworkError(errorCode: Int, error: String)

    fun showError(error: String)
}
