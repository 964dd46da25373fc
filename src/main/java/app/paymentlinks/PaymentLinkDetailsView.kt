package app.paymentlinks

import com.zoho.invoice.model.contact.ContactPerson

/** What the payment link details screen does for [PaymentLinkDetailsPresenter]. */
interface PaymentLinkDetailsView {
    /** The link's customer has no contact person to send the link to. */
    fun refreshList()

    /** The customer's contact persons arrived; one is picked to send the link by SMS. */
    fun showContactPersons(contactPersons: ArrayList<ContactPerson>)

    /** The link is gone (cancelled or deleted). */
    fun showEmptyState()

    fun showMessage(message: String)

    /** The presenter's link is loaded: show it. */
    fun showProgress()

    fun hideProgress()

    fun showError(errorCode: Int?, error: String?)

    /** While a request runs the details are hidden behind the progress bar (isEnabled true). */
    fun setButtonsEnabled(isEnabled: Boolean, isError: Boolean)

    /** A change to the link was saved; it is loaded again. */
    fun onDone()
}
