/*
 * Runs one of several bodies picked by the integer tag a, each casting the captured object b to
 * the type its branch expects. Tag 0 saves a MutableState's current value through a Saver inside a
 * SaverScope. Every other tag treats the two arguments as a Composer and an Int of changed flags
 * and runs composable content with them. Branch 2 asks the composer whether it must run, wrapping
 * the work in trace events, and otherwise skips the group.
 */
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
import com.zoho.invoice.compose.components.HorizontalDivider
import com.zoho.invoice.modules.currency.kotlin.viewModel.AddExchangeRateUiState
import com.zoho.invoice.modules.newEWayBills.kotlin.fragment.otherdetails.AddOrEditTransporterFragment
import com.zoho.invoice.util.StringUtils

import compose.components.CustomHorizontalDivider
import compose.components.CustomLabelValueRow

import cashflow.CashFlowSummary

import breakup.BreakupSummaryRow
import register.closeRegister.ui.screen.TotalSalesBreakupContent

/**
 * Several merged lambdas; [a] selects which body runs and [b] holds the value it captured.
 */
public class a_2(
    @JvmField public val b: Any?,
    @JvmField public val a: Int,
) : Function2<Any?, Any?, Any?> {
    /**
     * What p1 and p2 mean depends on a, so passing types that do not match the tag's casts ends in
     * a ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (a) {
            0 -> {
                // Only the state's current value reaches save, and whatever save returns is handed
                // back unchanged.
                @Suppress("UNCHECKED_CAST")
                return with(b as Saver<Any?, Any>) { (p1 as SaverScope).save((p2 as MutableState<*>).value) }
            }
            1 -> {
                val uiState = b as AddExchangeRateUiState
                // The info line; the composer and changed flags passed in run it.
                val body: @Composable () -> Unit = {
                    if (uiState.showInfoIcon) {
                        // The divider is drawn only while showInfoIcon is true; its size comes
                        // from the 24dp dimension and its thickness from the 2dp one.
                        val infoIconSize = dimensionResource(R.dimen.zf_size_24dp)
                        val iconModifier = Modifier.size(infoIconSize)
                        val iconSize = dimensionResource(R.dimen.zf_size_2dp)
                        val iconColor = colorResource(R.color.zb_ic_org_creation_info)
                        HorizontalDivider(modifier = iconModifier, color = iconColor, thickness = iconSize)
                    }
                }
                (body as (Composer, Int) -> Unit)(p1 as Composer, p2 as Int)
                // Unit is returned so the Function2 contract still yields a value after the
                // content has run.
                return Unit
            }
            2 -> {
                val fragment = b as AddOrEditTransporterFragment
                val composer = p1 as Composer
                val changed = p2 as Int
                // The first argument is true unless the low two bits of changed equal 2. For
                // example, changed = 2 gives (2 and 3) = 2, so it is false and the body may be
                // skipped, while changed = 0 gives true.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        // The start event is emitted only while tracing is active, and it is
                        // paired with the traceEventEnd below under the same check.
                        traceEventStart(-419581569, changed, -1, "com.zoho.invoice.modules.newEWayBills.kotlin.fragment.otherdetails.AddOrEditTransporterFragment.updateViews.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AddOrEditTransporterFragment.kt:124)")
                    }
                    // TransporterScreen takes no parameters, so it is invoked with changed flags
                    // of 0.
                    val bar: @Composable () -> Unit = { fragment.TransporterScreen() }
                    (bar as (Composer, Int) -> Unit)(composer, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // Skipping to the group end keeps the composer's group structure intact when
                    // the body does not run.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // The sales breakup, drawn by TotalSalesBreakupContent; the composer and changed flags passed in run it.
                val cashFlowSummary = b as CashFlowSummary
                // Any tag other than 0, 1 or 2 lands here and casts b to CashFlowSummary.
                val body: @Composable () -> Unit = { TotalSalesBreakupContent(cashFlowSummary) }
                (body as (Composer, Int) -> Unit)(p1 as Composer, p2 as Int)
                return Unit
            }
        }
    }
}
