package com.zoho.modules.settings.preference.general.presentation

import android.content.Context
import android.content.res.Resources
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.zoho.finance.module.custommodule.creation.ui.LookupEntityComposableLambda
import com.zoho.modules.settings.preference.general.viewmodel.GeneralPreferenceViewModel
import kotlin.jvm.internal.Ref
import preferences.PreferenceState
import settings.PreferenceSelection

/**
 * Runs again whenever the saved flag ([columns]) changes: while it runs, each failure the view
 * model reports is shown once (showErrorState puts the state back to idle).
 */
internal suspend fun GeneralPreferenceViewEffect(
    columns: Boolean,
    context: Context,
    handler: GeneralPreferenceViewHandler,
) {
    handler.mViewModel.errorState.collect { handler.showErrorState(it, context, handler) }
}

/**
 * The body of the general preferences screen under the top bar: the tax preference, the salesperson label, the
 * additional charges, the sales rounding types (with the current increment) and, where the
 * organization supports e-invoicing, the e-invoice attachments.
 */
fun GeneralPreferenceContent(
    isEditable: Boolean,
    shouldHideSaveButton: Boolean,
    handler: GeneralPreferenceViewHandler,
    selectedTab: String?,
    context: Context,
    isBottomSheetOpen: MutableState<Boolean>,
    bottomSheetKey: MutableState<String>,
    onBack: (() -> Unit)?,
    resources: Resources,
): @Composable (PaddingValues) -> Unit = { paddingValues ->
    val preferences by handler.mViewModel.preferenceState.collectAsStateWithLifecycle()
    val increment by handler.mViewModel.roundingIncrement.collectAsStateWithLifecycle()
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues)
            .verticalScroll(rememberScrollState())
    ) {
        TaxPreferenceContent(handler, preferences)
        SalespersonLabelContent(preferences, handler)
        PreferenceRowsContent(handler, preferences)()
        RoundingRowsContent(handler, preferences, increment)()
        if (!preferences.supportedEDIFormats().isNullOrEmpty()) {
            EInvoiceAttachmentContent(handler, preferences)()
        }
    }
}

/**
 * The tax preference's options (LookupEntityComposableLambda's default kind), the one saved
 * selected; a tap on the locked option shows its tooltip.
 */
@Composable
fun TaxPreferenceContent(handler: GeneralPreferenceViewHandler, preferences: PreferenceState) {
    val tooltipVisible = remember { Ref.ObjectRef<MutableState<Boolean>>().apply { element = mutableStateOf(false) } }
    val selection = PreferenceSelection(preferences.taxPreference)
    val selectedIndex = remember(preferences.taxPreference) { mutableIntStateOf(handler.mViewModel.optionValues.indexOf(selection.selectedValue())) }
    LookupEntityComposableLambda(handler, tooltipVisible, selectedIndex, selection, 2).invoke(currentComposer, 0)
}

/**
 * The rounding example, the first commit's ConfigureRoundingContent: a bold before/after heading, a
 * divider, then each sample amount of the view model beside the amount it rounds to at [increment]
 * (nearest multiple, halves up, in the organization's decimal places).
 */
@Composable
fun RoundingExampleRowWrapper(increment: Double, model: GeneralPreferenceViewModel) {
    Column {
        ConfigureRoundingContent(mutableStateOf(increment), model).invoke(currentComposer, 0)
    }
}
