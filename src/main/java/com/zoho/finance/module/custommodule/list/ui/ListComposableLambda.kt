package com.zoho.finance.module.custommodule.list.ui

import androidx.camera.camera2.internal.f4_2
import androidx.camera.video.j_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.input.internal.selection.q
import androidx.compose.foundation.text.input.internal.y1_2
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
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
                val composer = first as Composer
                val changed = second as Int
                // Bit 0 of changed forces execution. Otherwise the branch is skipped when changed
                // and 3 equals 2.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -763632954, changed, -1,
                            "com.zoho.invoice.modules.common.list.ListFragment.setupVoiceCommandPromoBanner.<anonymous>.<anonymous> (ListFragment.kt:1455)"
                        )
                    }
                    if (fragment.showVoiceFeatureWalkthrough.value) {
                        // Each branch opens a replace group with its own key. Switching between
                        // showing and hiding the sheet then replaces the slot contents instead of
                        // reusing them.
                        composer.startReplaceGroup(1052510126)
                        val manager = fragment.getVoicePoweredFeatureManager()
                        val changedInstance = composer.changedInstance(fragment)
                        var firstCallback = composer.rememberedValue()
                        // The callback is rebuilt only when the fragment instance changed or the
                        // slot is still empty on first composition. Otherwise the remembered one
                        // is reused.
                        if (changedInstance || firstCallback == Composer.Empty) {
                            firstCallback = g_2(fragment, 6)
                            composer.updateRememberedValue(firstCallback)
                        }
                        val changedInstance1 = composer.changedInstance(fragment)
                        // The three remembered slots are read in a fixed order. Adding, removing
                        // or reordering them shifts which stored value each read gets.
                        var secondCallback = composer.rememberedValue()
                        if (changedInstance1 || secondCallback == Composer.Empty) {
                            secondCallback = y1_2(fragment, 8)
                            composer.updateRememberedValue(secondCallback)
                        }
                        val changedInstance2 = composer.changedInstance(fragment)
                        var thirdCallback = composer.rememberedValue()
                        if (changedInstance2 || thirdCallback == Composer.Empty) {
                            thirdCallback = q(fragment, 9)
                            composer.updateRememberedValue(thirdCallback)
                        }
                        @Suppress("UNCHECKED_CAST")
                        VoiceFeatureWalkthroughBottomSheet(
                            manager,
                            firstCallback as () -> Unit,
                            secondCallback as () -> Unit,
                            thirdCallback as () -> Unit,
                            composer, 0, 0
                        )
                    } else {
                        composer.startReplaceGroup(995189948)
                    }
                    // This closes whichever replace group the branch above opened, so both
                    // branches must open exactly one.
                    composer.endReplaceGroup()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val onClick = target as () -> Unit
                val composer = first as Composer
                val changed = second as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1922720541, changed, -1,
                            "com.zoho.invoice.modules.newEWayBills.kotlin.fragment.otherdetails.AddOrEditTransporterFragment.CustomizedTopBar.<anonymous> (AddOrEditTransporterFragment.kt:238)"
                        )
                    }
                    IconButton(
                        onClick,
                        Modifier.clip(CircleShape),
                        false,
                        null,
                        ComposableSingletons.iconContent,
                        composer, 24576, 12
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            3 -> {
                @Suppress("UNCHECKED_CAST")
                val content = target as Function3<RowScope, Composer, Int, Any?>
                val composer = first as Composer
                val changed = second as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1678514353, changed, -1,
                            "com.zoho.invoice.modules.taxRegistration.kotlin.screen.CtaRow.<anonymous> (TaxRegistrationScreen.kt:471)"
                        )
                    }
                    // The insets come before padding, so the padding is added inside the
                    // navigation bar and IME insets, and the row moves up when the keyboard opens.
                    val modifier = Modifier
                        .fillMaxWidth()
                        .navigationBarsPadding()
                        .imePadding()
                        .padding(
                            horizontal = dimensionResource(R.dimen.zb_dimen_20dp, composer, 0),
                            vertical = dimensionResource(R.dimen.zb_dimen_16dp, composer, 0)
                        )
                    val centerVertically = Alignment.CenterVertically
                    // Children are spaced by the same dimension used for the vertical padding and
                    // are centered vertically.
                    val policy = rowMeasurePolicy(
                        Arrangement.spacedBy(dimensionResource(R.dimen.zb_dimen_16dp, composer, 0)),
                        centerVertically, composer, 48
                    )
                    // The key hash, the local map and the materialized modifier are read before
                    // the node is entered and applied to it below.
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val currentCompositionLocalMap = composer.currentCompositionLocalMap
                    val materializedModifier = composer.materializeModifier(modifier)
                    val companion = ComposeUiNode
                    val constructor = companion.Constructor
                    // Fails at once if the composer has no applier, because the row node could not
                    // be attached.
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    // A new layout node is created only while inserting. On recomposition the
                    // existing node is reused.
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val nodeComposer = composer
                    f4_2.g(companion, nodeComposer, policy, nodeComposer, currentCompositionLocalMap)
                    Updater<ComposeUiNode>(nodeComposer).set(
                        materializedModifier,
                        j_2.c(companion, nodeComposer, hashCode, nodeComposer)
                    )
                    // Content runs inside the node, so whatever it emits becomes the row's
                    // children. It receives RowScopeInstance and changed 6.
                    content.invoke(RowScopeInstance, composer, 6)
                    // This must pair with startReusableNode even when content emits nothing.
                    composer.endNode()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val handler = target as TaxExceptionHandler
                val composer = first as Composer
                val changed = second as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -854884110, changed, -1,
                            "com.zoho.invoice.modules.transactions.common.create.taxAutomation.exception.handler.InvalidEntitiesHandler.<anonymous>.<anonymous> (InvalidEntitiesHandler.kt:43)"
                        )
                    }
                    // The viewModel, contentParams and contentCallback are read from the handler
                    // each time this branch runs.
                    InvalidEntitiesContent(
                        handler.viewModel,
                        handler.contentParams,
                        handler.contentCallback,
                        composer, 0
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
