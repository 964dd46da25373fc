/*
 * Handles the delivery-methods request started by ShipmentSectionHelper. On success it ignores the
 * response body, reloads the list from the local database and fills the shipment sheet's field
 * through populateDeliveryMethods.
 */
package com.zoho.invoice.modules.transactions.common.details

import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.invoice.model.settings.misc.DeliveryMethod
import database.DatabaseAccessor
import app.databinding.OverrideSoCycleLayoutBinding

class DeliveryMethodsResponseListener(val owner: ShipmentSectionHelper, private val binding : OverrideSoCycleLayoutBinding) : ApiResponseListener {

    override fun notifySuccessResponse(
        responseCode: Int?, response: Any?
    ) {
        val dbInstance = DatabaseAccessor(owner.activity)
        // The safe cast yields null for any other stored type, and populateDeliveryMethods then
        // does nothing.
        val deliveryList = dbInstance.getObjectArrayFromDB("delivery_methods") as? ArrayList<DeliveryMethod>
        ShipmentSectionHelper.populateDeliveryMethods(owner, binding, deliveryList)
    }

    override fun notifyErrorResponse(
        responseCode: Int?, response: Any?, requestTag: String
    ) {
    }
}
