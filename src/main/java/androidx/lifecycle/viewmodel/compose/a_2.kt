package androidx.lifecycle.viewmodel.compose

import androidx.camera.camera2.internal.f4_2
import androidx.camera.video.j_2
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.VerticalDivider
import androidx.compose.material3.g_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.currentCompositeKeyHashCode
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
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
                val composer = p1 as Composer
                val changed = p2 as Int
                // Bits 0 and 1 of changed equal to 2 mean no parameter changed, so the body can be
                // skipped and the composer reuses what it recorded last time.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-1670612636, changed, -1, "com.zoho.invoice.modules.currency.kotlin.ui.AddCurrencyExchangeRateBottomSheetContent.<anonymous>.<anonymous>.<anonymous> (AddExchangeRateBottomSheet.kt:303)")
                    }
                    if (uiState.showInfoIcon) {
                        // Each branch opens a group with its own key, so the composer can tell
                        // which branch ran before and replace its contents when showInfoIcon
                        // flips.
                        composer.startReplaceGroup(860077463)
                        val infoIconSize = dimensionResource(R.dimen.zf_size_24dp, composer, 0)
                        val iconModifier = Modifier.size(infoIconSize)
                        val iconSize = dimensionResource(R.dimen.zf_size_2dp, composer, 0)
                        val iconColor = colorResource(R.color.zb_ic_org_creation_info, composer, 0)
                        VerticalSpacer.ColoredLine(iconSize, 0, iconColor, composer, iconModifier)
                    } else {
                        // The empty group still has to be opened so the single endReplaceGroup
                        // below is balanced on both paths.
                        composer.startReplaceGroup(849484670)
                    }
                    composer.endReplaceGroup()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // Skipping keeps the earlier output of this group instead of recomposing it.
                    composer.skipToGroupEnd()
                }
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
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(1385991426, changed, -1, "register.closeRegister.ui.screen.TotalSalesBreakupBottomSheet.<anonymous>.<anonymous>.<anonymous> (TotalSalesBreakupBootomSheet.kt:79)")
                    }
                    // Column node
                    val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    // The key hash is written into the node so state saved for this position can
                    // be restored.
                    val columnKeyHash = currentCompositeKeyHashCode(composer, 0).hashCode()
                    val columnLocalMap = composer.currentCompositionLocalMap
                    // Turns the modifier into one bound to the current composition locals before
                    // it is set on the node.
                    val columnModifier = composer.materializeModifier(Modifier)
                    val columnConstructor = ComposeUiNode.Constructor
                    // A missing applier means there is no node tree to write to, and
                    // invalidApplier throws instead of going on.
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    // On first composition a new layout node is built; on recomposition the node
                    // already in place is reused and only its properties are updated.
                    if (composer.inserting) {
                        composer.createNode(columnConstructor)
                    } else {
                        composer.useNode()
                    }
                    val columnUpdater = Updater<ComposeUiNode>(composer)
                    f4_2.g(ComposeUiNode.Companion, columnUpdater, columnPolicy, columnUpdater, columnLocalMap)
                    columnUpdater.set(columnModifier, j_2.c(ComposeUiNode.Companion, columnUpdater, columnKeyHash, columnUpdater))
                    val paymentModeSummaries = cashFlowSummary.getPaymentModeSummary()
                    // A null list still opens and closes a group, so the groups after it stay in
                    // the same positions whether or not the list is present.
                    if (paymentModeSummaries == null) {
                        composer.startReplaceGroup(1810040143)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(1810040144)
                        val iterator = paymentModeSummaries.iterator()
                        while (iterator.hasNext()) {
                            val summary = iterator.next()
                            // A divider goes above every payment-mode row, so with two modes the
                            // list reads divider, row, divider, row.
                            CustomHorizontalDivider(0.0f, 0, 0L, composer, null)
                            // A null mode or amount shows as an empty string instead of failing.
                            val label = summary.getPaymentMode() ?: ""
                            val value = summary.getTotalAmountFormatted() ?: ""
                            val valueColor = colorResource(R.color.zb_org_creation_info_text, composer, 0)
                            CustomLabelValueRow(null, label, value, 0L, valueColor, null, null, composer, 0, 105)
                        }
                        composer.endReplaceGroup()
                    }
                    // The loyalty row, with its divider, appears only when the raw loyalty amount
                    // is non-empty; the formatted value is what gets shown.
                    if (StringUtils.isNotEmpty(cashFlowSummary.getTotalLoyaltyPointsAmount(), true)) {
                        composer.startReplaceGroup(1810539523)
                        CustomHorizontalDivider(0.0f, 0, 0L, composer, null)
                        val label = stringResource(R.string.zb_loyalty_amount_applied, composer, 0)
                        val value = cashFlowSummary.getTotalLoyaltyPointsAmountFormatted() ?: ""
                        val textStyle = MaterialTheme.getTypography(composer, MaterialTheme.`$stable`).getTitleMedium()
                        val valueColor = colorResource(R.color.zb_org_creation_info_text, composer, 0)
                        CustomLabelValueRow(null, label, value, 0L, valueColor, null, textStyle, composer, 0, 41)
                    } else {
                        // When the row is absent an empty group takes its place so the structure
                        // of later groups does not shift.
                        composer.startReplaceGroup(1806709814)
                    }
                    composer.endReplaceGroup()
                    CustomHorizontalDivider(0.0f, 0, 0L, composer, null)
                    val headerModifier = Modifier.background(colorResource(R.color.zr_header_color, composer, 0))
                    val label = stringResource(R.string.zb_total_payments, composer, 0)
                    val value = cashFlowSummary.getPaidAmountFormatted() ?: ""
                    // Total payments is a header row on the header color and is always shown, even
                    // when every amount above it is absent.
                    BreakupSummaryRow.render(headerModifier, label, value, 0L, 0L, composer, 0, 24)
                    // Store credits show only when the raw credits-used amount is non-empty.
                    if (StringUtils.isNotEmpty(cashFlowSummary.getTotalCreditsUsed(), true)) {
                        composer.startReplaceGroup(1811529260)
                        CustomHorizontalDivider(0.0f, 0, 0L, composer, null)
                        val label = stringResource(R.string.zb_store_credits_applied, composer, 0)
                        val value = cashFlowSummary.getTotalCreditsUsedFormatted() ?: ""
                        val textStyle = MaterialTheme.getTypography(composer, MaterialTheme.`$stable`).getTitleMedium()
                        val valueColor = colorResource(R.color.zb_org_creation_info_text, composer, 0)
                        CustomLabelValueRow(null, label, value, 0L, valueColor, null, textStyle, composer, 0, 41)
                    } else {
                        composer.startReplaceGroup(1806709814)
                    }
                    composer.endReplaceGroup()
                    // The on-account row depends on the raw credit sale amount being non-empty.
                    if (StringUtils.isNotEmpty(cashFlowSummary.getCreditSaleAmount(), true)) {
                        composer.startReplaceGroup(1812118632)
                        CustomHorizontalDivider(0.0f, 0, 0L, composer, null)
                        val label = stringResource(R.string.zb_on_account, composer, 0)
                        val value = cashFlowSummary.getCreditSaleAmountFormatted() ?: ""
                        val textStyle = MaterialTheme.getTypography(composer, MaterialTheme.`$stable`).getTitleMedium()
                        val valueColor = colorResource(R.color.zb_org_creation_info_text, composer, 0)
                        CustomLabelValueRow(null, label, value, 0L, valueColor, null, textStyle, composer, 0, 41)
                    } else {
                        composer.startReplaceGroup(1806709814)
                    }
                    composer.endReplaceGroup()
                    CustomHorizontalDivider(0.0f, 0, 0L, composer, null)
                    val headerModifier2 = Modifier.background(colorResource(R.color.zr_header_color, composer, 0))
                    val label2 = stringResource(R.string.zb_gross_sales, composer, 0)
                    val value2 = cashFlowSummary.getTotalInvoiceAmountFormatted() ?: ""
                    // Gross sales is the second header row and is always shown.
                    BreakupSummaryRow.render(headerModifier2, label2, value2, 0L, 0L, composer, 0, 24)
                    // Visibility depends on the refund count, but the row shows the formatted
                    // refund amount.
                    if (StringUtils.isNotEmpty(cashFlowSummary.getRefundCount(), true)) {
                        composer.startReplaceGroup(1813162681)
                        val label3 = stringResource(R.string.zb_cash_refunds, composer, 0)
                        val amt = cashFlowSummary.getRefundAmountFormatted() ?: ""
                        // The "(-) " prefix marks a deduction, so an amount of 50.00 reads "(-)
                        // 50.00".
                        val value3 = "(-) $amt"
                        val valueColor2 = colorResource(R.color.zr_refund_value_color, composer, 0)
                        CustomLabelValueRow(null, label3, value3, 0L, valueColor2, null, null, composer, 0, 105)
                    } else {
                        composer.startReplaceGroup(1806709814)
                    }
                    composer.endReplaceGroup()
                    // Return credits show only when total credits is non-empty and use the same
                    // "(-) " deduction prefix.
                    if (StringUtils.isNotEmpty(cashFlowSummary.getTotalCredits(), true)) {
                        composer.startReplaceGroup(1813645444)
                        CustomHorizontalDivider(0.0f, 0, 0L, composer, null)
                        val label4 = stringResource(R.string.zb_return_credits, composer, 0)
                        val amt2 = cashFlowSummary.getTotalCreditsFormatted() ?: ""
                        val value4 = "(-) $amt2"
                        val valueColor3 = colorResource(R.color.zr_refund_value_color, composer, 0)
                        CustomLabelValueRow(null, label4, value4, 0L, valueColor3, null, null, composer, 0, 105)
                    } else {
                        composer.startReplaceGroup(1806709814)
                    }
                    composer.endReplaceGroup()
                    // The outer padding comes before the background, so it stays outside the
                    // rounded gradient card.
                    val netSalesModifier = Modifier.fillMaxWidth()
                        .padding(start = dimensionResource(R.dimen.dp6, composer, 0))
                        .padding(
                            horizontal = dimensionResource(R.dimen.dp8, composer, 0),
                            vertical = dimensionResource(R.dimen.dp24, composer, 0)
                        )
                    val startColor = colorResource(R.color.zr_payments_bg_gradient_start, composer, 0)
                    val endColor = colorResource(R.color.zb_white, composer, 0)
                    val gradientColors = listOf(startColor, endColor)
                    val startOffset = Offset(0.0f, 0.0f)
                    // These offsets are fixed pixel positions, not fractions of the card size, so
                    // on a card wider than 800 px the gradient reaches the end color early and the
                    // rest stays that color.
                    val endOffset = Offset(800.0f, 400.0f)
                    val shape = RoundedCornerShape(dimensionResource(R.dimen.dp16, composer, 0))
                    // The card clips its gradient to the rounded shape with a 16dp corner radius.
                    val backgroundModifier = netSalesModifier.background(Brush.linearGradient(gradientColors, startOffset, endOffset), shape)
                    val verticalPadding = dimensionResource(R.dimen.dp16, composer, 0)
                    // This padding comes after the background, so it insets the content inside the
                    // card.
                    val netSalesModifier2 = backgroundModifier.padding(
                        horizontal = dimensionResource(R.dimen.dp12, composer, 0),
                        vertical = verticalPadding
                    )
                    // Row node
                    val verticalAlignment = Alignment.CenterVertically
                    // The 48 passed in changed flags tells rowMeasurePolicy that its arguments are
                    // static and need no comparison.
                    val measurePolicy = rowMeasurePolicy(Arrangement.Start, verticalAlignment, composer, 48)
                    val rowKeyHash = currentCompositeKeyHashCode(composer, 0).hashCode()
                    val compositionLocalMap = composer.currentCompositionLocalMap
                    val materialized = composer.materializeModifier(netSalesModifier2)
                    val rowConstructor = ComposeUiNode.Constructor
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(rowConstructor)
                    } else {
                        composer.useNode()
                    }
                    val rowUpdater = Updater<ComposeUiNode>(composer)
                    f4_2.g(ComposeUiNode.Companion, rowUpdater, measurePolicy, rowUpdater, compositionLocalMap)
                    rowUpdater.set(materialized, j_2.c(ComposeUiNode.Companion, rowUpdater, rowKeyHash, rowUpdater))
                    // A short vertical bar, 24dp tall, marks the start of the net sales row.
                    VerticalDivider(
                        Modifier.height(dimensionResource(R.dimen.dp24, composer, 0)),
                        dimensionResource(R.dimen.dp_3, composer, 0),
                        colorResource(R.color.zb_green_button_color, composer, 0),
                        composer,
                        0,
                        0
                    )
                    VerticalSpacer.Space(R.dimen.dp6, 0, composer, 0)
                    val netSalesValueModifier = Modifier.fillMaxWidth()
                    val value5 = stringResource(R.string.zb_net_sales, composer, 0)
                    val amt3 = cashFlowSummary.getNetSalesAmountFormatted() ?: ""
                    val labelColor = colorResource(R.color.zb_tertiary_text, composer, 0)
                    val textStyle2 = MaterialTheme.getTypography(composer, MaterialTheme.`$stable`).getTitleLarge()
                    // The 6 in changed flags marks the first argument as static.
                    CustomLabelValueRow(netSalesValueModifier, value5, amt3, labelColor, 0L, null, textStyle2, composer, 6, 48)
                    if (g_2.a(composer)) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
