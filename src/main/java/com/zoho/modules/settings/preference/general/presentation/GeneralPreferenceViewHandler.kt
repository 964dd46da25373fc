/*
 * Builds the general preference screen as a Scaffold whose top bar, save-button bottom bar and
 * body are drawn by separate content classes, each given this handler. The view model drives the
 * screen through two flows, the columns and save-button visibility. It also drives it through the
 * navigationState LiveData, which pairs an editable flag with a navigate-up flag. Column changes
 * go to GeneralPreferenceViewEffect, and a true navigate-up flag calls onBack. The two public
 * methods forward user actions back to the view model.
 */
package com.zoho.modules.settings.preference.general.presentation

import android.content.ContextWrapper
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalResources
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.modules.settings.preference.general.viewmodel.GeneralPreferenceViewModel

class GeneralPreferenceViewHandler(val mViewModel: GeneralPreferenceViewModel) {
    @Composable
    fun GeneralPreferenceView(selectedTab: String?, onBack: (() -> Unit)?) {
        // The bottom sheet open flag and key are remembered here so they survive recomposition and
        // can be shared with the body content.
        val isBottomSheetOpen = remember { mutableStateOf(false) }
        val bottomSheetKey = remember { mutableStateOf("") }

        val columns by mViewModel.uiEvent.collectAsStateWithLifecycle()
        val shouldHideSaveButton by mViewModel.isSaveButtonHidden.collectAsStateWithLifecycle()
        // Until the LiveData emits, the screen is treated as editable with no pending navigation.
        val (isEditable, navigateUp) = mViewModel.navigationState.observeAsState(Pair(true, false)).value
        // Keyed on navigateUp, this effect reruns only when the flag changes, and it calls onBack
        // only when the flag is true.
        LaunchedEffect(navigateUp) {
            if (navigateUp) onBack?.invoke()
        }
        val context = LocalContext.current
        val resources = LocalResources.current
        // The current context must unwrap to a FragmentActivity, or this cast throws.
        val fragmentManager =
            (InvoiceUtil.unwrapActivity(LocalContext.current as ContextWrapper) as FragmentActivity).supportFragmentManager
        // Each new columns value restarts this effect and cancels any earlier run still in
        // progress.
        LaunchedEffect(columns) {
            GeneralPreferenceViewEffect(
                columns = columns,
                context = context,
                handler = this@GeneralPreferenceViewHandler
            )
        }
        // The save button receives !isEditable, which is true when the screen is read-only. The
        // body gets the editable flag itself, together with the shared bottom sheet state, the
        // selected tab and the resources.
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                GeneralPreferenceViewContent(
                    shouldHideSaveButton,
                    this@GeneralPreferenceViewHandler,
                    onBack
                ).invoke(currentComposer, 0)
            },
            bottomBar = {
                SaveButtonContent(
                    !isEditable,
                    shouldHideSaveButton,
                    context,
                    fragmentManager,
                    this@GeneralPreferenceViewHandler
                ).invoke(currentComposer, 0)
            },
            content = { paddingValues ->
                GeneralPreferenceContent(
                    isEditable,
                    shouldHideSaveButton,
                    this@GeneralPreferenceViewHandler,
                    selectedTab,
                    context,
                    isBottomSheetOpen,
                    bottomSheetKey,
                    onBack,
                    resources
                )(paddingValues)
            }
        )
    }

    /** The salesperson-label toggle of the list. */
    fun updateShowSalesPersonLabel(isChecked: Boolean) {
        mViewModel.onEvent(GeneralPreferenceEvent.SalesPersonPreferenceChanged(isChecked))
    }

    /** Shows the rounding increment screen in place of the list. */
    fun openRoundingIncrementDialog() {
        mViewModel.showRoundingIncrement.value = true
    }
}
