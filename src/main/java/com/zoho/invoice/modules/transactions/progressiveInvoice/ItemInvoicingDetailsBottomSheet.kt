/*
 * Shows a bottom sheet that breaks an item's progress invoicing into four amounts. onCreateView
 * inflates the layout and keeps its binding, then onViewCreated puts previewContent into the
 * layout's compose view. previewContent reads the item details and two amount strings from the
 * fragment arguments. It derives the previously invoiced amount and the balance after this
 * invoice, and renders each figure through labelAndValue as a row with a label and a
 * currency-prefixed value.
 */
package com.zoho.invoice.modules.transactions.progressiveInvoice

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.databinding.ContactAddressBinding
import com.zoho.erp.retail.R
import com.zoho.invoice.base.BaseBottomSheetFragment
import com.zoho.invoice.compose.components.styledLabel
import com.zoho.invoice.compose.components.styledText
import com.zoho.invoice.compose.components.TitleText
import com.zoho.invoice.model.items.ProgressInvoiceDetails
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.StringUtils
import java.math.BigDecimal
import java.math.RoundingMode

class ItemInvoicingDetailsBottomSheet : BaseBottomSheetFragment() {

    /**
     * Set in onCreateView and read in onViewCreated, so the compose view is already inflated when
     * content is set.
     */
    private var binding: ContactAddressBinding? = null

    @Composable
    fun labelAndValue(label: String, value: String) {
        // The label takes the remaining width through weight, so the value keeps its natural width
        // at the end of the row; the label sits at the row's bottom.
        Row(
            modifier = Modifier.padding(dimensionResource(id = R.dimen.zb_dimen_10dp)),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            styledText(
                text = label,
                modifier = Modifier
                    .weight(1f)
                    .align(alignment = Alignment.Bottom),
                textAlign = TextAlign.Start
            )
            // Value is shown with the currency symbol in front
            styledLabel(prefix = PreferenceUtil.getCurrencySymbol(mActivity) + value, modifier = Modifier)
        }
    }

    @Composable
    fun previewContent() {
        // On API 33 and up the typed getSerializable is used; older versions use the untyped call
        // with a safe cast, so a value of another type becomes null.
        val details: ProgressInvoiceDetails? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            arguments?.getSerializable("progress_invoice_details", ProgressInvoiceDetails::class.java)
        else
            arguments?.getSerializable("progress_invoice_details") as? ProgressInvoiceDetails

        // Without details the sheet renders no rows.
        if (details != null) {
            val quoteTotal = StringUtils.parseAmount(details.quoteItemTotal).toBigDecimal()
            val currentBalance = StringUtils.parseAmount(details.balanceAmount).toBigDecimal()
            val originalInvoiced = StringUtils.parseAmountString(arguments?.getString("original_invoiced_amount")).toBigDecimal()
            val newInvoiceAmount = StringUtils.parseAmountString(arguments?.getString("invoiced_amount")).toBigDecimal()
            // Previously invoiced amount never goes below zero
            val prevInvoicedCalculated = quoteTotal.subtract(currentBalance).subtract(originalInvoiced).coerceAtLeast(BigDecimal.ZERO)
            // Example: quote total 1000, current balance 400, original invoiced 200 and new amount
            // 300 give previously invoiced 1000 − 400 − 200 = 400 and new balance 400 + 200 − 300
            // = 300; the original amount is added back before the new one is taken off.
            val newBalanceAfter = currentBalance.add(originalInvoiced).subtract(newInvoiceAmount)

            // The three derived amounts are rounded half up to the decimal places in preferences,
            // so with two places 12.345 shows as 12.35.
            labelAndValue(mActivity.getString(R.string.zb_prev_invoiced_amt), prevInvoicedCalculated.setScale(PreferenceUtil.getDecimalPlaces(mActivity), RoundingMode.HALF_UP).toString())
            labelAndValue(mActivity.getString(R.string.zb_to_be_invoiced_amt), newInvoiceAmount.setScale(PreferenceUtil.getDecimalPlaces(mActivity), RoundingMode.HALF_UP).toString())
            labelAndValue(mActivity.getString(R.string.balance_amount), newBalanceAfter.setScale(PreferenceUtil.getDecimalPlaces(mActivity), RoundingMode.HALF_UP).toString())
            // The total is shown as quoteItemTotal's own string, without that rounding.
            labelAndValue(mActivity.getString(R.string.zb_total_amount), details.quoteItemTotal.toString())
        }
    }

    @Composable
    fun toolBar() {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    bottom = dimensionResource(id = R.dimen.zb_dimen_20dp)
                ), contentAlignment = Alignment.TopStart
        )
        {
            TitleText(stringResource(R.string.zb_item_inv_details), modifier = Modifier.align(Alignment.Center))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ContactAddressBinding.inflate(inflater, container)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.composeView?.apply {
            setContent {
                previewContent()
            }
        }
    }
}
