package app.paymentlinks

import android.os.Bundle
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.invoice.base.BasePresenter
import com.zoho.invoice.model.contact.ContactDetailsObj
import com.zoho.invoice.model.contact.ContactPerson
import com.zoho.invoice.model.payments.PaymentLinks
import org.json.JSONObject

/**
 * Loads one payment link (the "entity_id" argument) and the contact persons of its customer
 * ("contact_id"), and reports the link's actions (send, cancel, expiry change) to the view.
 */
class PaymentLinkDetailsPresenter : BasePresenter<PaymentLinkDetailsView>(), ApiResponseListener {
    var paymentLinkId: String = ""
    var entityId: String = ""
    var source: String = ""
    var customerId: String? = null
    var isContactPersonsRequested = false
    var paymentLinks: PaymentLinks? = null
    var contactPersons: ArrayList<ContactPerson>? = null

    /** The contact persons search text; opening another link clears it. */
    private var searchQuery: String = ""

    fun setSearchQuery(query: String) {
        searchQuery = query
    }

    /** The link, its customer and where the screen was opened from, from the screen's arguments. */
    fun getIntentValues(arguments: Bundle?) {
        entityId = arguments?.getString("entity_id").orEmpty()
        paymentLinkId = entityId
        customerId = arguments?.getString("contact_id")
        source = arguments?.getString("source").orEmpty()
    }

    /** Loads the link; [source] tells the server why (e.g. "refresh_details" after a change). */
    fun fetchDetails(source: String) {
        val params = StringBuilder("&formatneeded=true")
        if (source.isNotEmpty()) {
            params.append("&source=").append(source)
        }
        mAPIRequestController.sendGETRequest(GET_DETAILS, paymentLinkId, params.toString())
        mView?.setButtonsEnabled(true, false)
    }

    override fun notifySuccessResponse(requestCode: Int?, responseObject: Any?) {
        val responseHolder = responseObject as ResponseHolder
        when (requestCode) {
            GET_DETAILS -> {
                val link = JSONObject(responseHolder.jsonString).optJSONObject("payment_link")
                paymentLinks = link?.let { BaseAppDelegate.gson.fromJson(it.toString(), PaymentLinks::class.java) }
                mView?.setButtonsEnabled(false, false)
                if (paymentLinks == null) {
                    mView?.showEmptyState()
                } else {
                    mView?.showProgress()
                }
            }
            GET_CONTACT_PERSONS -> {
                isContactPersonsRequested = false
                val persons = BaseAppDelegate.gson.fromJson(responseHolder.jsonString, ContactDetailsObj::class.java)
                    ?.contact?.contact_persons
                contactPersons = persons
                // Nobody to send to is reported; otherwise one is picked from the list.
                if (persons.isNullOrEmpty()) {
                    mView?.refreshList()
                } else {
                    mView?.showContactPersons(persons)
                }
            }
            DELETE_LINK -> {
                mView?.showMessage(responseHolder.message.orEmpty())
                mView?.showEmptyState()
            }
            else -> {
                mView?.showMessage(responseHolder.message.orEmpty())
                mView?.onDone()
            }
        }
    }

    override fun notifyErrorResponse(requestCode: Int?, responseObject: Any?, requestTag: String) {
        val responseHolder = responseObject as ResponseHolder
        if (requestCode == GET_CONTACT_PERSONS) {
            isContactPersonsRequested = false
        }
        mView?.setButtonsEnabled(false, true)
        mView?.showError(responseHolder.errorCode, responseHolder.message)
    }

    companion object {
        const val GET_DETAILS = 496
        const val GET_CONTACT_PERSONS = 441
        const val DELETE_LINK = 420
    }
}
