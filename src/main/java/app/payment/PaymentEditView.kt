package app.payment

import com.zoho.invoice.model.common.ExchangeRate
import com.zoho.invoice.model.organization.metaparams.LocationDetails
import com.zoho.invoice.model.payments.PaymentsEditPage

/**
 * What the payment create/edit screen does for [PaymentEditPresenter]: progress, the loaded edit
 * page, the results of its side requests (exchange rate, contact, branch, states) and the save.
 */
interface PaymentEditView {
    /** The location picked on the form, used for the branch's composition-scheme setting. */
    fun getSelectedLocation(): LocationDetails?

    fun showProgressBar(show: Boolean)

    fun setLoadingVisible(isVisible: Boolean)

    fun showExchangeRateProgress(show: Boolean)

    fun showContactProgress(show: Boolean)

    /** The edit page arrived; the presenter's payment, contact and balance are already set from it. */
    fun onEditPageLoaded(editPage: PaymentsEditPage?)

    /** The edit page carried no payment, so a new one is being recorded. */
    fun onNewPayment()

    fun updateDisplay()

    fun updateExchangeRate(exchangeRate: ExchangeRate?)

    fun updateContactDetails()

    fun updateBranchDetails(isLoading: Boolean)

    /** The states list for the place/destination of supply arrived; dataHash is the request's. */
    fun onStatesLoaded(dataHash: HashMap<String, Any>?)

    fun showMessage(message: String?)

    fun onPaymentSaved()

    fun onUpdateCompleted()

    fun handleNetworkError(errorCode: Int, errorMessage: String?)
}
