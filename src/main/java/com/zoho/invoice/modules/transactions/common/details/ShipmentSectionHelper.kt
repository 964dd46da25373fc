/*
 * Drives the shipment part of the sales-order cycle override sheet. showShipmentSection toggles
 * the footer and, on first show, fills the delivery-method field and the status spinner. Delivery
 * methods come from the local database cache. When the cache is missing or empty,
 * getAndStoreDeliveryList sends an API request whose listener reloads the cache and calls
 * populateDeliveryMethods. The helper instance supplies the activity and the saved preference used
 * to fill both controls.
 */
package com.zoho.invoice.modules.transactions.common.details

import app.di2.ThemedSpinnerAdapter
import android.view.View
import android.widget.ArrayAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zoho.erp.retail.R
import com.zoho.invoice.base.BaseActivity
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.model.settings.misc.DeliveryMethod
import com.zoho.invoice.model.transaction.SOCyclePreference
import database.DatabaseAccessor
import app.databinding.OverrideSoCycleLayoutBinding

class ShipmentSectionHelper(val activity: BaseActivity,
                            val shipmentPreference: SOCyclePreference?){

    companion object {
        fun showShipmentSection(
            binding: OverrideSoCycleLayoutBinding,
            behavior: BottomSheetDialog,
            helper: ShipmentSectionHelper,
            isVisible: Boolean
        ) {
            val footer = binding.footer
            val mActivity = helper.activity
            if (isVisible) {
                val sortSpinner = binding.sortSpinner
                footer.visibility = View.VISIBLE
                behavior.behavior.state = BottomSheetBehavior.STATE_EXPANDED
                val filter = binding.searchField
                // Only populateDeliveryMethods sets this adapter, so the load repeats on each show
                // until a list has been put in the field.
                if (filter.adapter == null) {
                    val dbInstance = DatabaseAccessor(mActivity)
                    val deliveryList = dbInstance.getObjectArrayFromDB("delivery_methods") as? ArrayList<DeliveryMethod>
                    // An empty cache is treated like a missing one and triggers a fetch.
                    if (deliveryList != null && deliveryList.isNotEmpty()) {
                        populateDeliveryMethods(helper, binding, deliveryList)
                    } else {
                        getAndStoreDeliveryList(helper, binding)
                    }
                }

                // In the list built below, index 0 is Delivered and index 1 is Shipped. The
                // spinner is filled once per binding.
                if (sortSpinner.adapter == null) {
                    val sortByList: ArrayList<String> = arrayListOf(
                        mActivity.getString(R.string.zb_android_status_delivered),
                        mActivity.getString(R.string.zb_shipped)
                    )
                    val sortByAdapter = ThemedSpinnerAdapter(mActivity, sortByList, false)
                    sortSpinner.adapter = sortByAdapter
                    val showShipments = helper.shipmentPreference?.shipment_preference
                    // "Delivered" is preselected when shipments are delivered by default
                    sortSpinner.setSelection(
                        (if (showShipments != null && showShipments.deliver_shipments) 1 else 0) xor 1
                    )
                }
            } else {
                footer.visibility = View.GONE
            }
        }

        fun populateDeliveryMethods(
            helper: ShipmentSectionHelper,
            binding: OverrideSoCycleLayoutBinding,
            deliveryList: ArrayList<DeliveryMethod>?
        ) {
            if (deliveryList != null) {
                // Only the method names go to the adapter, in cached order.
                val delivery = deliveryList
                    .map { item -> item.delivery_method }.toTypedArray()

                val recipientAdapter = ArrayAdapter(
                    helper.activity,
                    R.layout.zf_spinner_dropdown_item,
                    delivery
                )
                val recipients = binding.searchField
                recipients.setAdapter(recipientAdapter)
                val preference = helper.shipmentPreference?.shipment_preference
                // Prefills the saved default carrier, and null is passed when no preference
                // exists.
                recipients.setText(
                    preference?.default_carrier
                )

                // Swaps the loading indicator for the field once the list is in place. With a null
                // list both stay as they were.
                binding.loadingBinding.root.visibility = View.GONE
                recipients.visibility = View.VISIBLE
            }
        }

        private fun getAndStoreDeliveryList(helper: ShipmentSectionHelper, binding: OverrideSoCycleLayoutBinding) {
            // The listener keeps the helper and binding so the reply can fill this same sheet.
            val deliveryMethodsResponseListener = DeliveryMethodsResponseListener(helper, binding)
            val deliveryMethodsAPIController =
                ZIApiController(helper.activity, deliveryMethodsResponseListener)
            // 507 requests the delivery methods
            deliveryMethodsAPIController.sendRequest(507)
        }
    }

    var callback: SoCyclePreferenceCallback? = null

}
