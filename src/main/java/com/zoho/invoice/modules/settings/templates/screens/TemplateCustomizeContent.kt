/*
 * Lays out the template customization screen inside scaffold padding. A full-screen white column
 * shows a loader while loading, and otherwise stacks a template selector, an HTML preview and an
 * action row from top to bottom. A remembered tap handler on the column shares selectionState with
 * the selector. A pending error from the view-model state is reported through the activity and
 * then cleared.
 */
package com.zoho.invoice.modules.settings.templates.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.dimensionResource
import com.zoho.erp.retail.R
import com.zoho.invoice.model.templates.model.Template
import com.zoho.invoice.modules.settings.templates.ZITemplateViewerActivity
import com.zoho.invoice.modules.settings.templates.viewmodel.TemplateCustomisationState
import com.zoho.invoice.handler.common.ApiErrorHandler

class TemplateCustomizeContent(
    private val modifier: Modifier, private val selectionState: MutableState<Boolean>,
    private val viewModel: TemplateCustomisationState, private val onTemplateChange: (Template) -> Unit,
    private val onFieldChange: (String) -> Unit, private val showPreview: Boolean,
    private val activity: ZITemplateViewerActivity,
) : @Composable (PaddingValues) -> Unit
 {
    @Composable
    override fun invoke(padding: PaddingValues) {
        // remember has no keys here, so the handler is created once and keeps the selectionState
        // it first received, even if a later call passes another one.
        val tapToggleHandler = remember { TapToggleHandler(selectionState) }
        Column(
            modifier = modifier.fillMaxSize().background(Color.White).padding(padding).pointerInput(Unit, tapToggleHandler),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // While loading, the loader replaces all other content and the error check below is
            // skipped, so an error shows only after loading ends.
            if (viewModel.isLoading) ui.components.ShowLoader(padding)
            else {
                Spacer(Modifier.height(dimensionResource(R.dimen.dimen_20dp)))
                TemplateCustomizeSections.TemplateSelector(viewModel.template, viewModel.templateSettings, viewModel.isCustomized, onTemplateChange, Modifier.fillMaxHeight(0.10f), selectionState, onFieldChange)
                Spacer(Modifier.height(dimensionResource(R.dimen.zb_dimen_10dp)))
                TemplateCustomizeSections.TemplateHtmlPreview(Modifier.fillMaxHeight(0.80f), viewModel.previewContent, viewModel.isPreviewLoading)
                Spacer(Modifier.height(dimensionResource(R.dimen.zb_dimen_5dp)))
                // The action row is a weighted child, so it is measured after the other children
                // and takes the height they leave.
                TemplateCustomizeSections.CustomizeActions(viewModel, showPreview, Modifier.weight(0.1f))

                // Shows the pending error once and clears it.
                viewModel.errorState?.let { errorState ->
                    ApiErrorHandler.showErrorMessage(activity, errorState.errorCode ?: 0, errorState.message)
                    viewModel.errorState = null
                }
            }
        }
    }
}
