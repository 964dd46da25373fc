package com.zoho.finance.module.custommodule.list.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.input.internal.selection.q
import androidx.compose.foundation.text.input.internal.y1_2
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource
import coil.g_2
import com.zoho.erp.retail.R
import com.zoho.invoice.modules.common.list.ListFragment
import com.zoho.invoice.modules.newEWayBills.kotlin.fragment.otherdetails.ComposableSingletons
import com.zoho.invoice.modules.transactions.common.create.taxAutomation.exception.handler.InvalidEntitiesContent
import com.zoho.invoice.modules.transactions.common.create.taxAutomation.exception.handler.TaxExceptionHandler
import com.zoho.invoice.ui.voiceInput.components.settings.VoiceFeatureWalkthroughBottomSheet

/**
 * Several two-argument lambdas sharing one class; [kind] selects which one runs
 * and [target] holds the value it captured.
 */
@Suppress("UNCHECKED_CAST")
class ListComposableLambda(
    val target: Any?,
    val kind: Int
) : Function2<Any?, Any?, Unit> {
    override fun invoke(
        first: Any?,
        second: Any?,
    ) {
        // Each branch casts target and the arguments without checks, so kind must match what was
        // captured. Any kind above 3 falls to the TaxExceptionHandler branch.
        when (kind) {
            0 -> {
                // Forwards the chosen sort to the captured callback.
                @Suppress("UNCHECKED_CAST")
                val onSortApplied = target as Function2<String, String, Any?>
                // The arguments come as sort key, then sort order, and are forwarded in that
                // order. Non-String values throw ClassCastException.
                val sortKey = first as String
                val sortOrder = second as String
                onSortApplied.invoke(sortKey, sortOrder)
            }
            1 -> {
                val fragment = target as ListFragment
                val content: @Composable () -> Unit = {
                    // Showing and hiding the sheet are separate groups, so switching between them
                    // replaces the slot contents instead of reusing them.
                    if (fragment.showVoiceFeatureWalkthrough.value) {
                        val manager = fragment.voicePoweredFeatureManager
                        // Each callback is rebuilt only when the fragment instance changes. The
                        // three remembered slots are read in a fixed order.
                        val firstCallback = remember(fragment) { g_2(fragment, 6) as () -> Unit }
                        val secondCallback = remember(fragment) { y1_2(fragment, 8) as () -> Unit }
                        val thirdCallback = remember(fragment) { q(fragment, 9) as () -> Unit }
                        VoiceFeatureWalkthroughBottomSheet(
                            manager,
                            firstCallback,
                            secondCallback,
                            thirdCallback
                        )
                    }
                }
                (content as (Composer, Int) -> Unit)(first as Composer, second as Int)
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val onClick = target as () -> Unit
                val content: @Composable () -> Unit = {
                    // The transporter screen's top bar back button.
                    IconButton(
                        onClick = onClick,
                        modifier = Modifier.clip(CircleShape),
                        content = ComposableSingletons.`lambda$2079643577` as @Composable () -> Unit
                    )
                }
                (content as (Composer, Int) -> Unit)(first as Composer, second as Int)
            }
            3 -> {
                @Suppress("UNCHECKED_CAST")
                val rowContent = target as Function3<RowScope, Composer, Int, Any?>
                val content: @Composable () -> Unit = {
                    // The insets come before padding, so the padding is added inside the
                    // navigation bar and IME insets, and the row moves up when the keyboard opens.
                    // Children are spaced by the same dimension used for the vertical padding and
                    // are centered vertically.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .navigationBarsPadding()
                            .imePadding()
                            .padding(
                                horizontal = dimensionResource(R.dimen.zb_dimen_20dp),
                                vertical = dimensionResource(R.dimen.zb_dimen_16dp)
                            ),
                        horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.zb_dimen_16dp)),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Content runs inside the row, so whatever it emits becomes the row's
                        // children. It receives the row scope and changed 6.
                        rowContent.invoke(this, currentComposer, 6)
                    }
                }
                (content as (Composer, Int) -> Unit)(first as Composer, second as Int)
            }
            else -> {
                val handler = target as TaxExceptionHandler
                val content: @Composable () -> Unit = {
                    // The viewModel, contentParams and contentCallback are read from the handler
                    // each time this branch runs.
                    InvalidEntitiesContent(
                        handler.viewModel,
                        handler.contentParams,
                        handler.contentCallback
                    )
                }
                (content as (Composer, Int) -> Unit)(first as Composer, second as Int)
            }
        }
    }
}
