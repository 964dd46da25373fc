/*
 * Lays out the progressive-invoice conversion screen as one column with three parts, each drawn by
 * the fragment: the toolbar, the conversion list and the bottom layout. The list draws from the
 * current uiState and sends its events to the view model's handleEvent.
 */
package com.zoho.invoice.modules.transactions.progressiveInvoice

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.dimensionResource
import com.zoho.erp.retail.R

class ProgressInvColumnContent(
    private val fragment: ConvertToProgressInvFragment,
    private val uiState: State<ProgressiveInvoiceState>,
    private val keyboardController: SoftwareKeyboardController
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // imePadding keeps the column above the soft keyboard, and the interop connection passes
        // nested scrolling on to the hosting View.
        Column(
            modifier = Modifier
                .imePadding()
                .nestedScroll(connection = rememberNestedScrollInteropConnection()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            fragment.toolBar()
            // weight(1f, fill = false) lets the list shrink to fit its content, and it only gets
            // the space left after the bottom layout is measured.
            fragment.conversionList(
                state = uiState.value,
                onEvent = fragment.viewModel::handleEvent,
                controller = keyboardController,
                modifier = Modifier
                    .weight(1f, fill = false)
                    .padding(horizontal = dimensionResource(R.dimen.zf_core_10dp))
            )
            // Reading uiState.value during composition means any state change recomposes this
            // block.
            fragment.bottomLayout(uiState.value)
        }
    }
}
