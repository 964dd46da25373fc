package com.zoho.invoice.modules.taxRegistration.kotlin.screen

import androidx.camera.camera2.internal.f4_2
import androidx.camera.video.j_2
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.ProgressIndicatorKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.ColorResources_androidKt

import com.zoho.erp.retail.R
import com.zoho.invoice.model.ErrorState
import com.zoho.invoice.model.organization.metaparams.SupportedTaxRegistrationMeta
import com.zoho.invoice.modules.taxRegistration.components.kotlin.ui.EmptyDataKt
import com.zoho.invoice.modules.taxRegistration.kotlin.constants.TaxRegistrationField
import com.zoho.invoice.modules.taxRegistration.kotlin.constants.TaxRegistrationMode
import com.zoho.invoice.modules.taxRegistration.kotlin.viewmodel.TaxRegistrationFormConfig
import com.zoho.invoice.modules.taxRegistration.kotlin.viewmodel.TaxRegistrationFormState
import com.zoho.invoice.modules.taxRegistration.kotlin.viewmodel.TaxRegistrationUiState
import com.zoho.invoice.modules.taxRegistration.kotlin.viewmodel.TaxRegistrationViewModel
import strings.StringResources

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3

/**
 * Scaffold body of the tax registration screen: shows a progress indicator while loading,
 * an error view when loading failed, and the registration form otherwise.
 */
class TaxRegistrationBodyContent2(
    val viewModel: TaxRegistrationViewModel,
    val isReadOnly: Boolean,
    val canEdit: Boolean,
    val canAdd: Boolean,
    val uiState: State<TaxRegistrationUiState>,
    val selectedTarget: MutableState<SelectionTarget?>,
    val showDialog: MutableState<Boolean>
) : Function3<PaddingValues, Composer, Int, Unit> {
    /**
     * padding is the scaffold's content inset; changed carries the caller's Compose change flags.
     */
    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) {

        var changedFlags = changed
        // When the caller gives no state for padding in the low bits, compare it here: 4 marks it
        // changed, 2 unchanged.
        if ((changedFlags and 6) == 0) changedFlags = changedFlags or if (composer.changed(padding)) 4 else 2

        // The body is skipped only when the masked flags equal 18, with padding reported
        // unchanged, and the composer permits skipping.
        if (composer.shouldExecute((changedFlags and 0x13) != 18, changedFlags and 1)) {

            if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventStart(
                349373429,
                changedFlags,
                -1,
                "com.zoho.invoice.modules.taxRegistration.kotlin.screen.TaxRegistrationScreen.<anonymous> (TaxRegistrationScreen.kt:205)"
            )

            val modifierCompanion = Modifier.Companion
            // Stays null unless the error branch fills it in.
            var message: String? = null
            // Fills the area, then insets by the scaffold padding so content clears the bars.
            val modifier = PaddingKt.padding(SizeKt.`fillMaxSize$default`(modifierCompanion, 0.0f, 1, null), padding)
            val alignment = Alignment.Companion
            val policy: MeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment.getTopStart(), false)
            val hashCode = java.lang.Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0))
            val localMap: CompositionLocalMap = composer.getCurrentCompositionLocalMap()
            val materializedModifier = ComposedModifierKt.materializeModifier(composer, modifier)
            val nodeCompanion = ComposeUiNode.Companion
            val constructor = nodeCompanion.getConstructor()
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier()
            }
            // Outer box filling the scaffold content area
            composer.startReusableNode()
            if (composer.getInserting()) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val updater = Updater.constructor_impl(composer)
            f4_2.g(nodeCompanion, updater, policy, updater, localMap)
            Updater.set_impl_2(updater, materializedModifier, j_2.c(nodeCompanion, updater, hashCode, updater))
            val boxScope = BoxScopeInstance.INSTANCE

            // Loading is checked first, so it wins over an error when both are present; with
            // showFetchState false, the form is always shown.
            if ((uiState.value).showFetchState && (uiState.value).fetchState.isLoading()) {
                // Each branch has its own replace group key, so switching branches replaces
                // content instead of reusing the other branch's slots.
                composer.startReplaceGroup(-1768559072)
                val loadingModifier = SizeKt.`fillMaxSize$default`(modifierCompanion, 0.0f, 1, null)
                val loadingPolicy: MeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment.getCenter(), false)
                val loadingHashCode =
                    java.lang.Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0))
                val loadingLocalMap: CompositionLocalMap = composer.getCurrentCompositionLocalMap()
                val loadingMaterializedModifier = ComposedModifierKt.materializeModifier(composer, loadingModifier)
                val loadingConstructor = nodeCompanion.getConstructor()
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier()
                }
                // Centered box holding the progress indicator
                composer.startReusableNode()
                if (composer.getInserting()) {
                    composer.createNode(loadingConstructor)
                } else {
                    composer.useNode()
                }
                val loadingUpdater = Updater.constructor_impl(composer)
                f4_2.g(nodeCompanion, loadingUpdater, loadingPolicy, loadingUpdater, loadingLocalMap)
                Updater.set_impl_2(
                    loadingUpdater,
                    loadingMaterializedModifier,
                    j_2.c(nodeCompanion, loadingUpdater, loadingHashCode, loadingUpdater)
                )
                // Only the colour is given explicitly; the centred box puts the indicator in the
                // middle of the area.
                ProgressIndicatorKt.CircularProgressIndicator_4lLiAd8(
                    null,
                    ColorResources_androidKt.colorResource(R.color.zb_black_icon, composer, 0),
                    0.0f,
                    0L,
                    0,
                    0.0f,
                    composer,
                    0,
                    61
                )
                // Groups close in reverse order of opening: node first, then the replace group.
                composer.endNode()
                composer.endReplaceGroup()
            } else {
                val showFetchState = (uiState.value).showFetchState
                // Reached only when not loading, so an error view never shows alongside the
                // progress indicator.
                if (showFetchState && (uiState.value).fetchState.getErrorState() != null) {
                    composer.startReplaceGroup(-1768139611)
                    val errorState: ErrorState? = (uiState.value).fetchState.getErrorState()
                    if (errorState != null) {
                        message = errorState.getMessage()
                    }
                    // An error without a message falls back to the generic load-failed string.
                    if (message == null) {
                        message = StringResources.groupedStringResource(
                            composer,
                            -1442506768,
                            R.string.tax_registration_load_failed,
                            composer,
                            0
                        )
                    } else {
                        // An empty group keeps the group structure matching the resource-lookup
                        // branch.
                        composer.startReplaceGroup(-1442508008)
                        composer.endReplaceGroup()
                    }
                    // The retry callback is rebuilt only when the view model instance changes.
                    val viewModelChanged = composer.changedInstance(viewModel)
                    var onRetry = composer.rememberedValue()
                    if (viewModelChanged || onRetry == Composer.Companion.getEmpty()) {
                        onRetry = `TaxRegistrationScreenKt$TaxRegistrationScreen$14$1$2$1`(viewModel)
                        composer.updateRememberedValue(onRetry)
                    }
                    EmptyDataKt.EmptyData2(0, composer, null, message, null, onRetry as Function0<*>)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-1767822326)
                    val formState: TaxRegistrationFormState = (uiState.value).formState
                    val supportedTaxRegistrations: List<SupportedTaxRegistrationMeta> =
                        (uiState.value).supportedMeta
                    val fieldErrors: Map<TaxRegistrationField, Int> = (uiState.value).fieldErrors
                    val formConfig: TaxRegistrationFormConfig = (uiState.value).config
                    val viewModelChanged = composer.changedInstance(viewModel)
                    // Each rememberedValue call reads the next slot, so the order of these
                    // remember blocks must stay fixed.
                    var onEvent = composer.rememberedValue()
                    if (viewModelChanged || onEvent == Composer.Companion.getEmpty()) {
                        onEvent = `TaxRegistrationScreenKt$TaxRegistrationScreen$14$1$3$1`(viewModel)
                        composer.updateRememberedValue(onEvent)
                    }
                    val eventHandler = onEvent as Function2<*, *, *>
                    // Remembered with no key: built once on first composition and reused on every
                    // recomposition after.
                    var onRequestSelection = composer.rememberedValue()
                    val composerCompanion = Composer.Companion
                    if (onRequestSelection == composerCompanion.getEmpty()) {
                        @Suppress("UNCHECKED_CAST")
                        onRequestSelection = StateSetter(selectedTarget as MutableState<Any?>, 0)
                        composer.updateRememberedValue(onRequestSelection)
                    }
                    val selectionHandler = onRequestSelection as Function1<*, *>
                    var onRequestDialog = composer.rememberedValue()
                    if (onRequestDialog == composerCompanion.getEmpty()) {
                        onRequestDialog = MutableStateSetter(showDialog, 0)
                        composer.updateRememberedValue(onRequestDialog)
                    }
                    val dialogHandler = onRequestDialog as Function1<*, *>
                    // Each remembered callback needs its own changed check, because each check
                    // consumes a slot of its own.
                    val viewModelChangedAgain = composer.changedInstance(viewModel)
                    var onAddGstin = composer.rememberedValue()
                    if (viewModelChangedAgain || onAddGstin == composerCompanion.getEmpty()) {
                        onAddGstin = `TaxRegistrationScreenKt$TaxRegistrationScreen$14$1$6$1`(viewModel)
                        composer.updateRememberedValue(onAddGstin)
                    }
                    val addHandler = onAddGstin as Function0<*>
                    // The form is told it is in empty mode only when the UI state's mode is Empty.
                    val isEmptyMode = (uiState.value).mode == TaxRegistrationMode.Empty
                    TaxRegistrationFormKt.TaxRegistrationForm(
                        formState,
                        supportedTaxRegistrations,
                        fieldErrors,
                        formConfig,
                        eventHandler,
                        selectionHandler,
                        dialogHandler,
                        addHandler,
                        isReadOnly,
                        isEmptyMode,
                        canEdit,
                        canAdd,
                        null,
                        composer,
                        1769472,
                        0
                    )
                    composer.endReplaceGroup()
                }
            }
            // Closes the outer box after whichever of the three branches ran.
            composer.endNode()

            if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
