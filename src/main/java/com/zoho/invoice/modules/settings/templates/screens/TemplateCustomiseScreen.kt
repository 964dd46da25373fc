package com.zoho.invoice.modules.settings.templates.screens

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Observer
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.compose.foundation.layout.TemplateComposeLambda
import androidx.compose.foundation.layout.n0_2
import androidx.navigation.NavController
import app.billing.dao.MultiCaseFunction
import com.zoho.invoice.modules.settings.templates.ZITemplateViewerActivity
import com.zoho.invoice.modules.settings.templates.viewmodel.TemplateCustomisationViewModel
import templates.navigation.PopBackWithRefresh

/**
 * The customise screen of a template: its name, the preview rendered with the record and the
 * theme actions. A settings screen opened from here reports a change as "updatePdfView" on this
 * entry's saved state, and the preview is rendered again. Back returns to the viewer, which loads
 * its templates again when [refreshOnBack].
 */
@Composable
fun TemplateCustomiseScreen(navController: NavController, popBackWithRefresh: PopBackWithRefresh, refreshOnBack: Boolean = false) {
    val viewModel: TemplateCustomisationViewModel = hiltViewModel()
    val state by viewModel.uiState.collectAsState()
    val activity = LocalContext.current as ZITemplateViewerActivity
    val selectionState = remember { mutableStateOf(false) }
    val lifecycleOwner = LocalLifecycleOwner.current
    val savedStateHandle = navController.currentBackStackEntry?.savedStateHandle
    DisposableEffect(savedStateHandle, lifecycleOwner) {
        val updates = savedStateHandle?.getLiveData<Boolean>("updatePdfView")
        val observer = savedStateHandle?.let { handle ->
            val onUpdate = MultiCaseFunction(4, viewModel, handle)
            Observer<Boolean> { onUpdate(it) }
        }
        if (updates != null && observer != null) updates.observe(lifecycleOwner, observer)
        onDispose {
            if (updates != null && observer != null) updates.removeObserver(observer)
        }
    }
    val onFieldChange = remember(viewModel) { n0_2(viewModel, 13) as (String) -> Unit }
    Scaffold(
        // The template's name with back: the first commit's top bar (TemplateComposeLambda kind 2).
        topBar = rememberComposableLambda(-1666120831, true,
            TemplateComposeLambda(2, state, { popBackWithRefresh(refreshOnBack, false) })) as @Composable () -> Unit,
        content = TemplateCustomizeContent(
            Modifier, selectionState, state,
            onTemplateChange = { viewModel.updatePdfView() },
            onFieldChange = onFieldChange, showPreview = true, activity = activity,
        ),
    )
}
