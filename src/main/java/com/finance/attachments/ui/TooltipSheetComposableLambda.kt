/*
 * Holds two composables. A tooltip surface renders the content lambda built from 0, the context
 * and the state. A refresh interval sheet keeps the picked interval in a shared MutableIntState
 * and hands it to the fragment when dismissed.
 */
package com.finance.attachments.ui

import android.content.Context
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.TooltipScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import com.zoho.erp.retail.R
import settings.RefreshIntervalFragment
import settings.RefreshIntervalScreen

@Composable
fun TooltipScope.TooltipSheetComposableLambda(
    context: Context,
    state: AttachmentsState
) {
    // Width is capped rather than fixed, so short content makes the surface narrower.
    Surface(
        modifier = Modifier
            .padding(start = dimensionResource(id = R.dimen.zf_size_12dp))
            .widthIn(max = dimensionResource(id = R.dimen.zb_dimen_230_dp)),
        shape = RoundedCornerShape(dimensionResource(id = R.dimen.zf_size_14dp)),
        shadowElevation = 1.5.dp
    ) {
        // The lambda is invoked right away, so its content is emitted inside the Surface during
        // this composition.
        ComposableContentLambda(0, context, state).invoke()
    }
}

// Bottom sheet content of the refresh interval picker.
@Composable
fun RefreshIntervalSheetContent(
    fragment: RefreshIntervalFragment,
    selectedInterval: MutableIntState
) {
    // Reading intValue here subscribes this composable, so each new selection recomposes it with
    // the updated interval.
    val interval = selectedInterval.intValue
    // Remembered without keys, since it only writes to the state object that was passed in.
    val onIntervalSelected: (Int) -> Unit = remember { { selectedInterval.intValue = it } }
    // The state is read when the sheet is dismissed, not at composition. For example, after
    // picking 5 and then 15, the fragment receives 15.
    val onDismiss: () -> Unit = remember(fragment) {
        { fragment.onIntervalSelected(selectedInterval.intValue) }
    }
    RefreshIntervalScreen(onDismiss, onIntervalSelected, interval)
}
