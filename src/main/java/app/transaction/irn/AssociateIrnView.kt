package app.transaction.irn

/**
 * What AssociateIrnPresenter tells its sheet while an IRN is being associated with a transaction.
 */
interface AssociateIrnView {
    fun showProgressBar(show: Boolean)

    fun onIrnAssociated()

    fun handleNetworkError(errorCode: Int, message: String?)

    fun showErrorMessage(message: String)
}
