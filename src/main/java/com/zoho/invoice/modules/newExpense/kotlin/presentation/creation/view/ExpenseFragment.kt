package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view

import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.camera.camera2.internal.p2_2
import androidx.camera.core.impl.utils.a_2
import androidx.compose.material.w4_2
import com.zoho.erp.retail.R
import com.zoho.invoice.modules.currency.kotlin.data.network.model.CurrencyData
import com.zoho.invoice.modules.newExpense.kotlin.data.network.model.EmployeeData
import com.zoho.invoice.modules.newExpense.kotlin.domain.model.creation.ExpensePopUpData
import com.zoho.invoice.util.DialogUtils
import com.zoho.invoice.util.StringUtils
import expense.intent.ExpenseEvent

/**
 * Itemized expenses show their loader apart from the exchange-rate section. Nothing happens when
 * the binding is null.
 */
internal fun ExpenseFragment.showExchangeRateLoader(show: Boolean) {
    binding?.let { binding ->
        val exchangeRateView =
            if (viewModel.uiState.value.creationState.isItemizedExpense()) {
                binding.itemizedLoader
            } else {
                binding.exchangeRateSection.exchangeRateLoader
            }
        exchangeRateView.visibility = if (show) View.VISIBLE else View.GONE
    }
}

internal fun ExpenseFragment.showPopUp(popUpData: ExpensePopUpData) {
    popUpData.run {
        var titleText: String
        // When canShowPopUp is false, no dialog is shown and PopUpHandled is not sent.
        if (canShowPopUp) {
            if (popUpType == "RETAIN_REPLACE_TAX") {
                // The vendor wording is used only when selectedVendorId has a value. Otherwise the
                // default-tax wording is used.
                titleText =
                    if (StringUtils.hasValue(
                            selectedVendorId
                        )
                    ) {
                        getString(R.string.zb_replace_retain_vendor_associated_tax_title)
                    } else {
                        getString(R.string.zb_replace_retain_default_tax_title)
                    }
                val messageText =
                    if (StringUtils.hasValue(selectedVendorId)) {
                        getString(
                            R.string.zb_replace_retain_vendor_associated_tax_body,
                            defaultTaxNameFormatted
                        )
                    } else {
                        getString(R.string.zb_retain_replace_default_tax_body, defaultTaxNameFormatted)
                    }
                DialogUtils.showTwoButtonWarningDialog(
                    this@showPopUp.mActivity,
                    messageText,
                    titleText,
                    getString(R.string.zb_update_tax),
                    getString(R.string.zb_retain_tax),
                    w4_2(4, this@showPopUp, this),
                    null
                )
            } else if (popUpType == "TAX_RATES_UPDATE_INFO") {
                // A source other than these two gives an empty title.
                titleText =
                    when (taxRatesUpdatedSource) {
                        "vatTreatmentSpinner" -> getString(R.string.zb_update_tax_when_treatment_change)
                        "contact_api_response" -> getString(R.string.zb_update_tax_when_vendor_change)
                        else -> ""
                    }
                val dialog = p2_2.d(this@showPopUp.mActivity, titleText)
                a_2.f(
                    dialog,
                    AlertDialog.BUTTON_POSITIVE,
                    this@showPopUp.mActivity.getString(R.string.zohoinvoice_android_common_ok)
                )
                // The activity window may be gone by now. Catching this keeps the fragment from
                // crashing, and the pop-up is still marked handled below.
                try {
                    dialog.show()
                } catch (e: WindowManager.BadTokenException) {
                    // The activity window may no longer be valid
                }
            }
            // This is sent for every pop-up type, including unrecognised ones. That way the same
            // pop-up state is not acted on again.
            viewModel.handleEvent(ExpenseEvent.PopUpHandled)
        }
    }
}

internal fun ExpenseFragment.updateCurrencyView(currencyData: CurrencyData) {
    // A missing symbol becomes an empty string, so line items show no symbol.
    val currencySymbol = currencyData.currencySymbol ?: ""
    val currencyCode = currencyData.currencyCode
    val currencyNameFormatted = currencyData.currencyNameFormatted

    binding?.apply {
        exchangeRateSection.currencyCodeText.setText(currencyCode)
        currencyNameText.setText(currencyNameFormatted)
    }

    lineItemAdapter?.apply {
        this.currencySymbol = currencySymbol
        // The symbol shows on every row, so the whole list is rebound.
        notifyDataSetChanged()
    }

    // Total and tax amounts are refreshed after the currency changes.
    updateTotalAmount(null)
    updateTaxAmount(null)
}

internal fun ExpenseFragment.updateLocationView(location: String) {
    binding?.locationInput?.setText(location)
}

internal fun ExpenseFragment.updateEmployeeView(employeeData: EmployeeData) {
    binding?.employeeInput?.setText(employeeData.nameFormatted)
}
