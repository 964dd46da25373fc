package com.zoho.invoice.modules.currency.kotlin.ui

import androidx.camera.camera2.internal.f4_2
import androidx.camera.video.j_2
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.x0_2
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.currentCompositeKeyHashCode
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.colorResource

import com.zoho.erp.retail.R
import com.zoho.invoice.compose.components.VerticalSpacer
import com.zoho.invoice.modules.currency.kotlin.viewModel.CurrencyCreationViewModel
import uistate.CurrencyUiState

/**
 * Scaffold content for the add currency screen: a full-size Box holding either a loading indicator
 * or the form.
 */
class AddCurrencyScreenContentLambda(@JvmField val uiState: CurrencyUiState, @JvmField val viewModel: CurrencyCreationViewModel, @JvmField val isEditMode: Boolean, @JvmField val isDefaultCurrency: Boolean, @JvmField val warningText: String) : Function3<PaddingValues, Composer, Int, Unit> {
    override fun invoke(innerPadding: PaddingValues, composer: Composer, changed: Int) {
        var dirty = changed
        // When the caller has not stated whether innerPadding changed, compare it here and record
        // 4 (changed) or 2 (unchanged).
        if ((dirty and 6) == 0) {
            dirty = dirty or if (composer.changed(innerPadding)) 4 else 2
        }
        // The body may be skipped only when the masked bits read 18, meaning innerPadding is
        // reported unchanged. Bit 0 forces execution.
        if (composer.shouldExecute((dirty and 19) != 18, dirty and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(-388201970, dirty, -1, "com.zoho.invoice.modules.currency.kotlin.ui.AddCurrencyScreen.<anonymous> (AddCurrencyScreen.kt:259)")
            }
            // Background comes before padding, so white fills the area under the scaffold bars as
            // well.
            val modifier = Modifier.fillMaxSize().background(colorResource(R.color.zb_white, composer, 0)).padding(innerPadding)
            val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
            val compositeKeyHash = currentCompositeKeyHashCode.hashCode()
            val localMap = composer.currentCompositionLocalMap
            val materializedModifier = composer.materialize(modifier)
            val nodeCompanion = ComposeUiNode.Companion
            val constructor = nodeCompanion.Constructor
            if (composer.applier == null) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val updater = Updater<ComposeUiNode>(composer)
            f4_2.g(nodeCompanion, composer, measurePolicy, composer, localMap)
            updater.set(materializedModifier, j_2.c(nodeCompanion, composer, compositeKeyHash, composer))
            val state = uiState
            // Content and Empty both show the form, and Loading shows the spinner. Any other state
            // throws inside the composer.
            if (state !is CurrencyUiState.CurrencyUiStateContent && state !is CurrencyUiState.CurrencyUiStateEmpty) {
                if (state !is CurrencyUiState.CurrencyUiStateLoading) {
                    throw x0_2.c(composer, 1388644995)
                }
                composer.startReplaceGroup(98827900)
                VerticalSpacer.LoadingIndicator(Modifier.fillMaxSize(), composer, 6)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(98420591)
                // Any non-empty warningText turns the warning on; an empty one turns it off.
                ShowAddCurrencyContent(viewModel, isEditMode, isDefaultCurrency, warningText.length > 0, composer, 0)
                composer.endReplaceGroup()
            }
            // Closes the Box node opened by startReusableNode above.
            composer.endNode()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
