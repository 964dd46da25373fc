/*
 * Shows the total sales breakdown of a CashFlowSummary in a bottom sheet with a vertical gradient
 * background. The content reads top to bottom as a single column: one row per payment mode,
 * optional rows, two highlighted header rows, deductions prefixed with "(-) ", and a gradient card
 * for net sales. Each optional row is gated by StringUtils.isNotEmpty on a raw field, while the
 * text shown comes from the matching formatted field and falls back to "" when that is null.
 * Nothing is calculated here; every amount arrives already formatted on the summary.
 */
package register.closeRegister.ui.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import cashflow.CashFlowSummary
import com.zoho.erp.retail.R
import com.zoho.invoice.util.StringUtils
import compose.components.CustomHorizontalDivider
import compose.components.CustomLabelValueRow
import compose.components.RICustomBottomSheet

@Composable
fun TotalSalesBreakupBottomSheet(cashFlowSummary: CashFlowSummary, onCloseBottomSheet: () -> Unit) {

    // The sheet background runs from the item-list colour at the top to the header colour at the
    // bottom, and dismissal goes straight to onCloseBottomSheet.
    RICustomBottomSheet(title = stringResource(R.string.zb_total_sales_summary), onDismissRequest = onCloseBottomSheet, backgroundBrush = Brush.verticalGradient(listOf(colorResource(R.color.zr_item_list_bg_color), colorResource(R.color.zr_header_color))), bottomSheetContent = { TotalSalesBreakupContent(cashFlowSummary = cashFlowSummary) })

}

/**
 * The total sales breakup of a register session: the payment modes, loyalty amount, total payments,
 * store credits and on-account sales, then gross sales less refunds and return credits, ending in
 * the net sales card.
 */
@Composable
fun TotalSalesBreakupContent(cashFlowSummary: CashFlowSummary) {
    Column(Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        val paymentModeSummaries = cashFlowSummary.paymentModeSummary
        // A null list skips the payment-mode rows entirely, and an empty list draws nothing. Each
        // mode row gets its own leading divider.
        if (paymentModeSummaries != null) {
            for (summary in paymentModeSummaries) {
                CustomHorizontalDivider()
                // A missing mode name or amount still draws the row, with empty text, rather than
                // skipping it.
                val label = summary.paymentMode ?: ""
                val value = summary.totalAmountFormatted ?: ""
                val valueColor = colorResource(R.color.zb_org_creation_info_text)
                CustomLabelValueRow(label = label, value = value, valueColor = valueColor)
            }
        }
        // The check is made on the raw loyalty amount, but the formatted one is displayed, so a
        // present raw value with a null formatted value shows a row with an empty amount.
        if (StringUtils.isNotEmpty(cashFlowSummary.totalLoyaltyPointsAmount, true)) {
            CustomHorizontalDivider()
            val label = stringResource(R.string.zb_loyalty_amount_applied)
            val value = cashFlowSummary.totalLoyaltyPointsAmountFormatted ?: ""
            val textStyle = MaterialTheme.typography.titleMedium
            val valueColor = colorResource(R.color.zb_org_creation_info_text)
            CustomLabelValueRow(label = label, value = value, valueColor = valueColor, valueStyle = textStyle)
        }
        CustomHorizontalDivider()
        // The background is applied before the padding, so the header colour also fills the 16dp
        // padded area around the label and value.
        val headerModifier = Modifier.background(colorResource(R.color.zr_header_color))
        val label = stringResource(R.string.zb_total_payments)
        val value = cashFlowSummary.paidAmountFormatted ?: ""
        // Total payments is always shown, even when paidAmountFormatted is null, in which case the
        // value is blank.
        CustomLabelValueRow(modifier = headerModifier.padding(dimensionResource(R.dimen.dp16)).fillMaxWidth(), label = label, value = value, valueStyle = MaterialTheme.typography.titleMedium)
        // This row covers store credits used on sales, gated on totalCreditsUsed; it is distinct
        // from totalCredits, which drives the return credits row further down.
        if (StringUtils.isNotEmpty(cashFlowSummary.totalCreditsUsed, true)) {
            CustomHorizontalDivider()
            val label = stringResource(R.string.zb_store_credits_applied)
            val value = cashFlowSummary.totalCreditsUsedFormatted ?: ""
            val textStyle = MaterialTheme.typography.titleMedium
            val valueColor = colorResource(R.color.zb_org_creation_info_text)
            CustomLabelValueRow(label = label, value = value, valueColor = valueColor, valueStyle = textStyle)
        }
        // On-account sales appear only when creditSaleAmount is non-empty.
        if (StringUtils.isNotEmpty(cashFlowSummary.creditSaleAmount, true)) {
            CustomHorizontalDivider()
            val label = stringResource(R.string.zb_on_account)
            val value = cashFlowSummary.creditSaleAmountFormatted ?: ""
            val textStyle = MaterialTheme.typography.titleMedium
            val valueColor = colorResource(R.color.zb_org_creation_info_text)
            CustomLabelValueRow(label = label, value = value, valueColor = valueColor, valueStyle = textStyle)
        }
        CustomHorizontalDivider()
        val headerModifier2 = Modifier.background(colorResource(R.color.zr_header_color))
        val label2 = stringResource(R.string.zb_gross_sales)
        val value2 = cashFlowSummary.totalInvoiceAmountFormatted ?: ""
        // Gross sales is shown unconditionally, like total payments, and uses the same header
        // styling.
        CustomLabelValueRow(modifier = headerModifier2.padding(dimensionResource(R.dimen.dp16)).fillMaxWidth(), label = label2, value = value2, valueStyle = MaterialTheme.typography.titleMedium)
        // The refund row is gated on refundCount, not on the refund amount, and it shows the
        // amount with a "(-) " prefix, e.g. "(-) 50.00". No divider precedes it, so it sits
        // directly under the gross sales header.
        if (StringUtils.isNotEmpty(cashFlowSummary.refundCount, true)) {
            val label3 = stringResource(R.string.zb_cash_refunds)
            val amt = cashFlowSummary.refundAmountFormatted ?: ""
            val value3 = "(-) $amt"
            val valueColor2 = colorResource(R.color.zr_refund_value_color)
            CustomLabelValueRow(label = label3, value = value3, valueColor = valueColor2)
        }
        // Return credits are subtracted in the same "(-) " form and take the same refund colour,
        // but they are preceded by a divider.
        if (StringUtils.isNotEmpty(cashFlowSummary.totalCredits, true)) {
            CustomHorizontalDivider()
            val label4 = stringResource(R.string.zb_return_credits)
            val amt2 = cashFlowSummary.totalCreditsFormatted ?: ""
            val value4 = "(-) $amt2"
            val valueColor3 = colorResource(R.color.zr_refund_value_color)
            CustomLabelValueRow(label = label4, value = value4, valueColor = valueColor3)
        }
        // The two padding modifiers add up, giving 14dp at the start (6 + 8), 8dp at the end and
        // 24dp top and bottom. Because this padding comes before the background, it acts as an
        // outer margin around the card.
        val netSalesModifier = Modifier.fillMaxWidth()
            .padding(start = dimensionResource(R.dimen.dp6))
            .padding(
                horizontal = dimensionResource(R.dimen.dp8),
                vertical = dimensionResource(R.dimen.dp24)
            )
        val startColor = colorResource(R.color.zr_payments_bg_gradient_start)
        val endColor = colorResource(R.color.zb_white)
        val gradientColors = listOf(startColor, endColor)
        val startOffset = Offset(0.0f, 0.0f)
        // The offsets are fixed pixel coordinates, not a fraction of the card size. A
        // linearGradient clamps by default, so on a card wider or taller than these coordinates,
        // the area past the end offset is filled with the end colour.
        val endOffset = Offset(800.0f, 400.0f)
        val shape = RoundedCornerShape(dimensionResource(R.dimen.dp16))
        // The gradient and rounded shape are drawn inside the outer margin; the padding added next
        // insets the content from the card edge.
        val backgroundModifier = netSalesModifier.background(Brush.linearGradient(gradientColors, startOffset, endOffset), shape)
        val verticalPadding = dimensionResource(R.dimen.dp16)
        val netSalesModifier2 = backgroundModifier.padding(
            horizontal = dimensionResource(R.dimen.dp12),
            vertical = verticalPadding
        )
        Row(netSalesModifier2, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
            // A 24dp-tall, 3dp-thick green bar marks the net sales line ahead of its label.
            VerticalDivider(
                Modifier.height(dimensionResource(R.dimen.dp24)),
                dimensionResource(R.dimen.dp_3),
                colorResource(R.color.zb_green_button_color)
            )
            Spacer(Modifier.width(dimensionResource(R.dimen.dp6)))
            // Inside the Row, fillMaxWidth lets the label-value row take the width left after the
            // bar and the 6dp spacer.
            val netSalesValueModifier = Modifier.fillMaxWidth()
            val value5 = stringResource(R.string.zb_net_sales)
            val amt3 = cashFlowSummary.netSalesAmountFormatted ?: ""
            val labelColor = colorResource(R.color.zb_tertiary_text)
            val textStyle2 = MaterialTheme.typography.titleLarge
            CustomLabelValueRow(netSalesValueModifier, value5, amt3, labelColor, valueStyle = textStyle2)
        }
    }
}
