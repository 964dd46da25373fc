/*
 * Validates the SO cycle bottom sheet and builds an SOCyclePreference from its check boxes. When
 * the shipment footer is shown, it also builds a shipment preference. The result is sent with a
 * PUT through the details presenter, and the sheet is then closed. If a check fails, the sheet
 * stays open and no request is sent.
 */
package com.zoho.invoice.modules.transactions.common.details

import android.view.View
import app.databinding.OverrideSoCycleLayoutBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zoho.erp.retail.R
import com.zoho.invoice.model.transaction.SOCyclePreference
import com.zoho.invoice.model.transaction.SOCycleShipmentPreference

class SOCyclePreferenceSaveListener(
    private val views: OverrideSoCycleLayoutBinding,
    private val bottomSheet: BottomSheetDialog,
    private val helper: ShipmentSectionHelper,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val firstCheckBox = views.createInvoice
        val thirdCheckBox = views.createShipment
        val footer = views.footer
        val secondCheckBox = views.createPackage
        val headerText = views.headerText
        val searchField = views.searchField

        // When neither invoice nor package is chosen, the header is shown and nothing is saved.
        if (!firstCheckBox.isChecked && !secondCheckBox.isChecked) {
            headerText.visibility = View.VISIBLE
        } else {
            // A visible footer requires carrier text. Blank or whitespace-only text flags the
            // field and returns before any request is built.
            if (footer.visibility == View.VISIBLE && searchField.text?.toString().isNullOrBlank()) {
                headerText.visibility = View.GONE
                searchField.requestFocus()
                searchField.error = helper.activity.getString(R.string.zb_carrier_mandatory_message)
                return
            }
            headerText.visibility = View.GONE
            val options = SOCyclePreference()
            options.can_create_invoice = firstCheckBox.isChecked
            options.can_create_package = secondCheckBox.isChecked
            // A checked shipment box that is hidden does not count.
            options.can_create_shipment =
                thirdCheckBox.visibility == View.VISIBLE && thirdCheckBox.isChecked
            if (footer.visibility == View.VISIBLE) {
                val option = SOCycleShipmentPreference()
                option.default_carrier = searchField.text?.toString()
                // Spinner position 0 means deliver shipments; every other position gives false.
                option.deliver_shipments =
                    views.sortSpinner.selectedItemPosition == 0
                options.shipment_preference = option
            }
            // Without a callback no request goes out, but the sheet is still dismissed below.
            helper.callback?.let { callback ->
                callback.fragment.mPresenter.run {
                    val querymap: HashMap<String, Any> =
                        hashMapOf("json" to options.constructSOPreferenceJSON())
                    // confirm_order is sent as the string false.
                    querymap["form_data"] = mapOf("confirm_order" to false.toString())
                    mAPIRequestController.sendPUTRequest(
                        506,
                        entityId,
                        dataHash = querymap
                    )
                    mView?.setButtonsState(true, true)
                }
            }
            bottomSheet.dismiss()
        }
    }
}
