/*
 * Lays out a chip for each current item and then the trailing input in a wrapping row, and the
 * whole row takes pointer input through a tap handler built on the focus requester.
 * ChipListFlowContent draws the row's children from the items, change callback, trailing content
 * and input state passed in here. This class adds only the row's width, spacing and pointer
 * handling.
 */
package com.zoho.finance.module.custommodule.details.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.dimensionResource

import com.zoho.erp.retail.R

/**
 * Flow-row layout that places chips followed by the input content. Pointer input
 * on the whole row is handled with [focusRequester].
 */
internal class CMListParamInputContent(
    private val focusRequester: FocusRequester,
    private val items: List<String>,
    private val onItemChange: (List<String>) -> Unit,
    private val trailingContent: @Composable () -> Unit,
    private val inputState: MutableState<String>
) {
    @Composable
    operator fun invoke() {
        // The remember has no key, so one handler is built and kept across recompositions.
        // pointerInput is keyed on Unit, so its block starts once and does not restart when this
        // recomposes.
        val tapHandler = remember { TapFocusHandler(focusRequester) }
        // The FlowRowScope receiver is needed because Content is an extension on FlowRowScope and
        // uses the row's align modifier.
        val flowScope: @Composable FlowRowScope.() -> Unit = {

            ChipListFlowContent(items, onItemChange, trailingContent, inputState).apply { Content() }

        }

        // Chips and input sit zf_core_8dp apart on a line, and wrapped lines sit zf_core_4dp
        // apart.
        FlowRow(
            modifier = Modifier
                .fillMaxWidth()
                .pointerInput(Unit, tapHandler),
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.zf_core_8dp)),
            verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.zf_core_4dp)),
            content = flowScope,
        )
    }
}
