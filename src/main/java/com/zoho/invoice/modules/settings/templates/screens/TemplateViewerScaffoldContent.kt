/*
 * Builds the body of the template viewer scaffold: a white column padded by the scaffold insets.
 * While the state is loading it shows a loader, and otherwise a full-size box filled by
 * TemplateViewerBoxContent. Every callback received here goes on unchanged to that box content.
 * Any pending error in the state is reported through the given context and then cleared.
 */
package com.zoho.invoice.modules.settings.templates.screens

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.zoho.finance.module.custommodule.navigation.CustomModuleNavigator
import com.zoho.invoice.handler.common.ApiErrorHandler
import com.zoho.invoice.model.templates.model.Template
import com.zoho.invoice.modules.settings.templates.viewmodel.TemplateViewerState
import ui.components.ShowLoader

class TemplateViewerScaffoldContent(
    private val modifier: Modifier, private val viewModel: TemplateViewerState,
    private val onBackClick: () -> Unit, private val onRefresh: () -> Unit,
    private val showPreview: Boolean, private val navigator: CustomModuleNavigator?,
    private val onTemplateSelected: (Template) -> Unit, private val onCustomizeClick: (Template) -> Unit,
    private val onDismiss: () -> Unit,
    private val context: Context,
) : @Composable (PaddingValues) -> Unit
 {
    @Composable
    override fun invoke(padding: PaddingValues) {
        Column(
            modifier = modifier.padding(padding).background(Color.White),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // While loading, neither the box nor the error check runs, so errors show only after
            // loading ends.
            if (viewModel.isLoading) {
                ShowLoader(padding)
            } else {
                BoxWithConstraints(
                    modifier = Modifier.fillMaxSize(),
                    content = { TemplateViewerBoxContent(viewModel, onBackClick, onRefresh, showPreview, navigator, onTemplateSelected, onCustomizeClick, onDismiss).invoke(this) }
                )
                // Shows the pending error once and clears it.
                viewModel.errorState?.let { errorState ->
                    ApiErrorHandler.showErrorMessage(context, errorState.errorCode ?: 0, errorState.message)
                    viewModel.errorState = null
                }
            }
        }
    }
}
