package app.listeners

/**
 * What TaxPreferencesPresenter tells its screen: loading, a failed request, and the preference
 * state read from the server.
 */
interface LoadingListener {
    fun showProgressBar(showProgress: Boolean)

    fun handleNetworkError(code: Int, message: String?)

    fun updateFlags(isSet: Boolean, shouldShowToast: Boolean)
}
