package androidx.lifecycle.viewmodel.compose

import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource

import com.zoho.erp.retail.R
import com.zoho.invoice.compose.components.VerticalSpacer
import com.zoho.invoice.modules.currency.kotlin.viewModel.AddExchangeRateUiState
import com.zoho.invoice.modules.newEWayBills.kotlin.fragment.otherdetails.AddOrEditTransporterFragment
import com.zoho.invoice.util.StringUtils

import compose.components.CustomHorizontalDivider
import compose.components.CustomLabelValueRow

import cashflow.CashFlowSummary

import breakup.BreakupSummaryRow

/**
 * Several merged lambdas; [a] selects which body runs and [b] holds the value it captured.
 */
public class a_2(
    @JvmField public val b: Any?,
    @JvmField public val a: Int,
) : Function2<Any?, Any?, Any?> {
    /**
     * Dispatches on a: 0, 1 and 2 pick their own bodies and every other value falls through to the
     * else branch, so b must hold the type that branch casts to or the cast throws.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (a) {
            0 -> {
                // Passes the captured Saver together with both arguments to b and returns its
                // result unchanged.
                return androidx.lifecycle.viewmodel.compose.b(b as Saver<*, *>, p1 as SaverScope, p2 as MutableState<*>)
            }
            1 -> {
                val uiState = b as AddExchangeRateUiState
                // The info line; the composer and changed flags passed in run it.
                val body: @Composable () -> Unit = {
                    if (uiState.showInfoIcon) {
                        val infoIconSize = dimensionResource(R.dimen.zf_size_24dp)
                        val iconModifier = Modifier.size(infoIconSize)
                        val iconSize = dimensionResource(R.dimen.zf_size_2dp)
                        val iconColor = colorResource(R.color.zb_ic_org_creation_info)
                        VerticalSpacer.ColoredLine(iconSize, 0, iconColor, currentComposer, iconModifier)
                    }
                }
                (body as (Composer, Int) -> Unit)(p1 as Composer, p2 as Int)
                // Returns Unit because the result of a composable body is never used.
                return Unit
            }
            2 -> {
                val fragment = b as AddOrEditTransporterFragment
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-419581569, changed, -1, "com.zoho.invoice.modules.newEWayBills.kotlin.fragment.otherdetails.AddOrEditTransporterFragment.updateViews.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AddOrEditTransporterFragment.kt:124)")
                    }
                    fragment.TransporterScreen(composer, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val cashFlowSummary = b as CashFlowSummary
                // The sales breakup; the composer and changed flags passed in run it.
                val body: @Composable () -> Unit = {
                    Column(Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                        val paymentModeSummaries = cashFlowSummary.getPaymentModeSummary()
                        if (paymentModeSummaries != null) {
                            for (summary in paymentModeSummaries) {
                                // A divider goes above every payment-mode row, so with two modes the
                                // list reads divider, row, divider, row.
                                CustomHorizontalDivider()
                                // A null mode or amount shows as an empty string instead of failing.
                                val label = summary.getPaymentMode() ?: ""
                                val value = summary.getTotalAmountFormatted() ?: ""
                                val valueColor = colorResource(R.color.zb_org_creation_info_text)
                                CustomLabelValueRow(label = label, value = value, valueColor = valueColor)
                            }
                        }
                        // The loyalty row, with its divider, appears only when the raw loyalty amount
                        // is non-empty; the formatted value is what gets shown.
                        if (StringUtils.isNotEmpty(cashFlowSummary.getTotalLoyaltyPointsAmount(), true)) {
                            CustomHorizontalDivider()
                            val label = stringResource(R.string.zb_loyalty_amount_applied)
                            val value = cashFlowSummary.getTotalLoyaltyPointsAmountFormatted() ?: ""
                            val textStyle = MaterialTheme.typography.titleMedium
                            val valueColor = colorResource(R.color.zb_org_creation_info_text)
                            CustomLabelValueRow(label = label, value = value, valueColor = valueColor, valueStyle = textStyle)
                        }
                        CustomHorizontalDivider()
                        val headerModifier = Modifier.background(colorResource(R.color.zr_header_color))
                        val label = stringResource(R.string.zb_total_payments)
                        val value = cashFlowSummary.getPaidAmountFormatted() ?: ""
                        // Total payments is a header row on the header color and is always shown, even
                        // when every amount above it is absent.
                        BreakupSummaryRow.render(headerModifier, label, value, 0L, 0L, currentComposer, 0, 24)
                        // Store credits show only when the raw credits-used amount is non-empty.
                        if (StringUtils.isNotEmpty(cashFlowSummary.getTotalCreditsUsed(), true)) {
                            CustomHorizontalDivider()
                            val label = stringResource(R.string.zb_store_credits_applied)
                            val value = cashFlowSummary.getTotalCreditsUsedFormatted() ?: ""
                            val textStyle = MaterialTheme.typography.titleMedium
                            val valueColor = colorResource(R.color.zb_org_creation_info_text)
                            CustomLabelValueRow(label = label, value = value, valueColor = valueColor, valueStyle = textStyle)
                        }
                        // The on-account row depends on the raw credit sale amount being non-empty.
                        if (StringUtils.isNotEmpty(cashFlowSummary.getCreditSaleAmount(), true)) {
                            CustomHorizontalDivider()
                            val label = stringResource(R.string.zb_on_account)
                            val value = cashFlowSummary.getCreditSaleAmountFormatted() ?: ""
                            val textStyle = MaterialTheme.typography.titleMedium
                            val valueColor = colorResource(R.color.zb_org_creation_info_text)
                            CustomLabelValueRow(label = label, value = value, valueColor = valueColor, valueStyle = textStyle)
                        }
                        CustomHorizontalDivider()
                        val headerModifier2 = Modifier.background(colorResource(R.color.zr_header_color))
                        val label2 = stringResource(R.string.zb_gross_sales)
                        val value2 = cashFlowSummary.getTotalInvoiceAmountFormatted() ?: ""
                        // Gross sales is the second header row and is always shown.
                        BreakupSummaryRow.render(headerModifier2, label2, value2, 0L, 0L, currentComposer, 0, 24)
                        // Visibility depends on the refund count, but the row shows the formatted
                        // refund amount.
                        if (StringUtils.isNotEmpty(cashFlowSummary.getRefundCount(), true)) {
                            val label3 = stringResource(R.string.zb_cash_refunds)
                            val amt = cashFlowSummary.getRefundAmountFormatted() ?: ""
                            // The "(-) " prefix marks a deduction, so an amount of 50.00 reads "(-)
                            // 50.00".
                            val value3 = "(-) $amt"
                            val valueColor2 = colorResource(R.color.zr_refund_value_color)
                            CustomLabelValueRow(label = label3, value = value3, valueColor = valueColor2)
                        }
                        // Return credits show only when total credits is non-empty and use the same
                        // "(-) " deduction prefix.
                        if (StringUtils.isNotEmpty(cashFlowSummary.getTotalCredits(), true)) {
                            CustomHorizontalDivider()
                            val label4 = stringResource(R.string.zb_return_credits)
                            val amt2 = cashFlowSummary.getTotalCreditsFormatted() ?: ""
                            val value4 = "(-) $amt2"
                            val valueColor3 = colorResource(R.color.zr_refund_value_color)
                            CustomLabelValueRow(label = label4, value = value4, valueColor = valueColor3)
                        }
                        // The outer padding comes before the background, so it stays outside the
                        // rounded gradient card.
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
                        // These offsets are fixed pixel positions, not fractions of the card size, so
                        // on a card wider than 800 px the gradient reaches the end color early and the
                        // rest stays that color.
                        val endOffset = Offset(800.0f, 400.0f)
                        val shape = RoundedCornerShape(dimensionResource(R.dimen.dp16))
                        // The card clips its gradient to the rounded shape with a 16dp corner radius.
                        val backgroundModifier = netSalesModifier.background(Brush.linearGradient(gradientColors, startOffset, endOffset), shape)
                        val verticalPadding = dimensionResource(R.dimen.dp16)
                        // This padding comes after the background, so it insets the content inside the
                        // card.
                        val netSalesModifier2 = backgroundModifier.padding(
                            horizontal = dimensionResource(R.dimen.dp12),
                            vertical = verticalPadding
                        )
                        Row(netSalesModifier2, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                            // A short vertical bar, 24dp tall, marks the start of the net sales row.
                            VerticalDivider(
                                Modifier.height(dimensionResource(R.dimen.dp24)),
                                dimensionResource(R.dimen.dp_3),
                                colorResource(R.color.zb_green_button_color)
                            )
                            VerticalSpacer.Space(R.dimen.dp6, 0, currentComposer, 0)
                            val netSalesValueModifier = Modifier.fillMaxWidth()
                            val value5 = stringResource(R.string.zb_net_sales)
                            val amt3 = cashFlowSummary.getNetSalesAmountFormatted() ?: ""
                            val labelColor = colorResource(R.color.zb_tertiary_text)
                            val textStyle2 = MaterialTheme.typography.titleLarge
                            CustomLabelValueRow(netSalesValueModifier, value5, amt3, labelColor, valueStyle = textStyle2)
                        }
                    }
                }
                (body as (Composer, Int) -> Unit)(p1 as Composer, p2 as Int)
                return Unit
            }
        }
    }
}
