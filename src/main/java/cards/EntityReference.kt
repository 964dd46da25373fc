package cards

import com.zoho.invoice.clientapi.core.ZIApiController

/**
 * The customer a card is created for: its id, and [reload], which fetches the customer again
 * (customers/{id}, request [CUSTOMER_DETAILS]) after it was edited elsewhere. The answer goes to
 * the controller's listener.
 */
class EntityReference(val id: String?, private val controller: ZIApiController) {

    fun reload() {
        controller.sendGETRequest(CUSTOMER_DETAILS, id)
    }

    companion object {
        const val CUSTOMER_DETAILS = 315
    }
}
