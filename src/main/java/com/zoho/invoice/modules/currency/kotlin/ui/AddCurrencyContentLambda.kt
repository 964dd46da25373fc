/*
 * Draws a row with a close button and a thin vertical divider between two spacers, and draws
 * nothing when hideIcon is true or the selected currency has no code. The body runs as a
 * composable called with a Composer and change flags. It may skip itself when the caller reports
 * no change. Trace events wrap the drawing work only while tracing is on. The close button calls
 * the view model's onCurrencySelected with an empty code and null.
 */
package com.zoho.invoice.modules.currency.kotlin.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.remember
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import com.zoho.erp.retail.R
import com.zoho.finance.core.ui.components.CloseIconButton
import com.zoho.invoice.compose.components.VerticalSpacer
import com.zoho.invoice.modules.currency.kotlin.viewModel.AddEditCurrency
import com.zoho.invoice.modules.currency.kotlin.viewModel.CurrencyCreationViewModel

// Close button followed by a divider, shown only when the icon is not hidden and a currency code is set.
class AddCurrencyContentLambda(
    val hideIcon: Boolean,
    val addEditCurrency: AddEditCurrency,
    val viewModel: CurrencyCreationViewModel
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // A value of 2 in the low two bits of changed means the caller saw no parameter change, so
        // the composer may skip this body and keep the previous UI. For example, changed = 6 gives
        // 6 and 3 = 2, which allows a skip, while changed = 1 gives 1 and forces the body to run.
        if (!composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            composer.skipToGroupEnd()
            return
        }
        // Trace start and end are both guarded by the same check, and the skip path returns before
        // either one, so they stay paired.
        if (isTraceInProgress()) {
            traceEventStart(
                334437397,
                changed,
                -1,
                "com.zoho.invoice.modules.currency.kotlin.ui.ShowAddCurrencyContent.<anonymous>.<anonymous>.<anonymous> (AddCurrencyScreen.kt:364)"
            )
        }
        // For example, hideIcon false with code "USD" shows the row, while null currencyData, a
        // null code or "" hides it.
        val isCancelIconVisible: Boolean = !hideIcon && !(addEditCurrency.currencyData?.currencyCode.isNullOrEmpty())
        // The content lambda reads isCancelIconVisible as it was computed for this pass, so a
        // change to the code shows up on the next run of invoke.
        val content: @Composable () -> Unit = {
            if (isCancelIconVisible) {
                // Centering keeps the button and the divider on one vertical line.
                Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
                    // The cancel callback is remembered and rebuilt only when the viewModel
                    // instance changes; it clears the picked currency code.
                    val onCancel = remember(viewModel) { { viewModel.onCurrencySelected("", null) } }
                    // Modifier.scale shrinks only the drawn icon to 80 percent and leaves its
                    // layout size as it is.
                    CloseIconButton(
                        iconRes = R.drawable.ic_zb_red_close_icon,
                        modifier = Modifier.scale(0.8f),
                        onClick = onCancel,
                    )

                    VerticalSpacer()

                    // A box sized R.dimen.dp1 wide by R.dimen.dimen_20dp tall and filled with the
                    // edit text box color acts as the divider between the two spacers.
                    Box(
                        Modifier
                            .size(dimensionResource(R.dimen.dp1), dimensionResource(R.dimen.dimen_20dp))
                            .background(colorResource(R.color.zb_edit_text_box_color))
                    )

                    VerticalSpacer()
                }
            }
        }
        // Zero change flags tell the inner content that nothing is known about its inputs, so it
        // decides for itself whether to run.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
        // This closes the trace section opened before the visibility check.
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
