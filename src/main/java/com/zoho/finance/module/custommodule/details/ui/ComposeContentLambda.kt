package com.zoho.finance.module.custommodule.details.ui

import androidx.camera.camera2.internal.f4_2
import androidx.camera.video.j_2
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.g_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.j3_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.dimensionResource
import com.zoho.erp.retail.R
import com.zoho.finance.module.custommodule.details.viewmodel.CustomModuleDetailViewModel
import com.zoho.finance.module.custommodule.details.viewmodel.CustomModuleDetailsViewModel
import com.zoho.finance.module.custommodule.details.viewmodel.CustomModuleViewOption
import com.zoho.invoice.compose.components.StyledText
import components.BottomSheetState
import textsizes.TextSizeResources
import unnamed.CallbackLambda

// Composable content shared by two call sites: kind 0 shows the additional params dialog,
// any other kind lays out the top bar title column with its animated subtitle.
class ComposeContentLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val kind: Int,
) :
    (Any?, Any?) -> Any? {

    /**
     * p1 is the Composer and p2 the packed change flags; both branches return Unit to satisfy the
     * Any? result.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val viewOption = first as CustomModuleViewOption
                val viewModel = second as CustomModuleDetailsViewModel
                val sheetState = third as BottomSheetState
                val vm = fourth as CustomModuleDetailViewModel
                val composer = p1 as Composer
                val intValue = p2 as Int
                // When the two low bits of the flags equal 2 and the composer allows it, the whole
                // body is skipped and the previous output is kept.
                if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1342330922, intValue, -1,
                            "com.zoho.finance.module.custommodule.details.ui.HandleMenuActions.<anonymous>.<anonymous>.<anonymous> (CustomModuleDetailScreen.kt:1672)"
                        )
                    }
                    // Kind 0 requires the view option to be a CustomModuleViewOptionItem; any
                    // other subtype throws ClassCastException here.
                    val params = (viewOption as CustomModuleViewOption.CustomModuleViewOptionItem).params
                    // Plain `or` rather than `||` so every changed() call always runs; each call
                    // reads and updates its own stored slot, and skipping one would misalign the
                    // slots read after it.
                    val changed = composer.changed(sheetState) or composer.changedInstance(vm) or composer.changed(viewOption)
                    var onApply = composer.rememberedValue()
                    // The apply callback is rebuilt only on first composition (the Composer.Empty
                    // sentinel) or when the sheet state, view model or view option changes.
                    if (changed || onApply === Composer.Empty) {
                        onApply = ApplyAdditionalParamsLambda(sheetState, vm, viewOption)
                        composer.updateRememberedValue(onApply)
                    }
                    val function = onApply as Function1<*, *>
                    // Dismiss depends only on the sheet state and view model, so a new view option
                    // keeps the same dismiss callback.
                    val dismissChanged = composer.changed(sheetState) or composer.changedInstance(vm)
                    var onDismiss = composer.rememberedValue()
                    if (dismissChanged || onDismiss === Composer.Empty) {
                        onDismiss = CallbackLambda(4, sheetState, vm)
                        composer.updateRememberedValue(onDismiss)
                    }
                    CMAdditionalParamsDialog(
                        params,
                        viewModel,
                        function,
                        onDismiss as Function0<*>,
                        composer,
                        0
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            else -> {
                val modifier0 = first as Modifier
                val horizontal = second as Alignment.Horizontal
                val title = third as String
                val subtext = fourth as String?
                val composer = p1 as Composer
                val intValue = p2 as Int
                if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1398118745, intValue, -1,
                            "com.zoho.invoice.compose.components.CustomTopBar.<anonymous> (CustomLayouts.kt:202)"
                        )
                    }
                    val policy = columnMeasurePolicy(Arrangement.Top, horizontal, composer, 0)
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val currentCompositionLocalMap = composer.currentCompositionLocalMap
                    val modifier = composer.materializeModifier(modifier0)
                    val companion = ComposeUiNode.Companion
                    val constructor = companion.Constructor
                    // A node can only be emitted under a UI applier; invalidApplier() fails
                    // otherwise.
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    // Starts the column node, which is created on first insertion and reused on
                    // later passes; it must stay paired with endNode() below, and everything
                    // emitted in between becomes a child of this column.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val updater = Updater<ComposeUiNode>(composer)
                    f4_2.g(companion, composer, policy, composer, currentCompositionLocalMap)
                    @Suppress("UNCHECKED_CAST")
                    updater.set(
                        modifier,
                        j_2.c(companion, composer, hashCode, composer) as ComposeUiNode.(Modifier) -> Unit
                    )
                    val instance = ColumnScopeInstance
                    StyledText.text(
                        0, 0, 494, 0L, 0L, 0L, composer, null, null, null,
                        TextSizeResources.textSize(composer, R.dimen.zf_size_18sp), title
                    )
                    // The subtitle shows for any non-null subtext, including an empty string.
                    val visible = subtext != null
                    var slideInOffset = composer.rememberedValue()
                    // Remembered with no keys, so the offset function is created once and kept for
                    // this slot's lifetime.
                    if (slideInOffset === Composer.Empty) {
                        slideInOffset = g_2(10)
                        composer.updateRememberedValue(slideInOffset)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val transition: EnterTransition = slideInVertically(initialOffsetY = slideInOffset as (Int) -> Int)
                    // The subtitle slides in while expanding upward from the bottom edge, so the
                    // title is pushed up instead of overlapped.
                    val transition1: EnterTransition = transition.plus(expandVertically(expandFrom = Alignment.Bottom))
                    var slideOutOffset = composer.rememberedValue()
                    if (slideOutOffset === Composer.Empty) {
                        slideOutOffset = g_2(10)
                        composer.updateRememberedValue(slideOutOffset)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val transition2: ExitTransition = slideOutVertically(targetOffsetY = slideOutOffset as (Int) -> Int)
                        .plus(shrinkVertically(shrinkTowards = Alignment.Bottom))
                    // The content lambda is remembered under a fixed key so its identity stays
                    // stable across recompositions.
                    androidx.compose.animation.AnimatedVisibility(
                        visible,
                        Modifier.padding(top = dimensionResource(R.dimen.zb_dimen_5dp, composer, 0)),
                        transition1,
                        transition2,
                        null,
                        rememberComposableLambda(1447489867, true, j3_2(subtext, 1), composer, 54) as Function3<*, *, *, *>,
                        composer,
                        1600518,
                        16
                    )
                    composer.endNode()
                    if (isTraceInProgress()) {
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
