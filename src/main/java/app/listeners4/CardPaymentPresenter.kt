package app.listeners4

import com.google.gson.Gson
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.invoice.base.BasePresenter
import com.zoho.invoice.clientapi.invoices.CreditCard
import com.zoho.invoice.clientapi.invoices.CreditCardList

/**
 * Charging a customer for a transaction: the contact's saved cards are loaded from
 * contacts/{contactId}/cards (request [CARDS_REQUEST]); a saved card is charged with request 340
 * ("forcepay", sent by the charge button's listener). [creditCard] is the new card to charge, which
 * takes the gateways the cards answer lists.
 */
class CardPaymentPresenter : BasePresenter<CardPaymentFragment>(), ApiResponseListener {
    var module: String? = null
    var entityId: String? = null
    var contactId: String? = null
    var contactName: String? = null

    var cardObject: CreditCardList? = null
    var creditCard: CreditCard? = null

    fun fetchCards() {
        mView?.showProgressBar(true)
        mAPIRequestController.sendGETRequest(CARDS_REQUEST, contactId, urlPath = "cards", module = "contacts")
    }

    override fun notifySuccessResponse(requestCode: Int?, response: Any?) {
        mView?.showProgressBar(false)
        when (requestCode) {
            CARDS_REQUEST -> {
                val cards = Gson().fromJson((response as ResponseHolder).jsonString, CreditCardList::class.java)
                cardObject = cards
                creditCard = CreditCard().apply { paymentGateways = cards?.paymentGateways }
                mView?.showCards()
            }
            340 -> mView?.refresh()
        }
    }

    override fun notifyErrorResponse(requestCode: Int?, response: Any?, requestTag: String) {
        val responseHolder = response as ResponseHolder
        mView?.showProgressBar(false)
        mView?.handleNetworkError(responseHolder.errorCode, responseHolder.message)
    }

    companion object {
        const val CARDS_REQUEST = 339
    }
}
