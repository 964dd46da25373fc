/*
 * Fills a box that knows its constraints with two parts that read the same viewer state. A preview
 * section covers the top three quarters of the height, and an action section covers the bottom
 * quarter.
 */
package com.zoho.invoice.modules.settings.templates.screens

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.zoho.finance.module.custommodule.navigation.CustomModuleNavigator
import com.zoho.invoice.model.templates.model.Template
import com.zoho.invoice.modules.settings.templates.viewmodel.TemplateViewerState

class TemplateViewerBoxContent(
    private val viewModel: TemplateViewerState, private val onBackClick: () -> Unit,
    private val onRefresh: () -> Unit, private val showPreview: Boolean,
    private val navigator: CustomModuleNavigator?, private val onTemplateSelected: (Template) -> Unit,
    private val onCustomizeClick: (Template) -> Unit, private val onDismiss: () -> Unit,
) : @Composable (BoxWithConstraintsScope) -> Unit
 {
    @Composable
    override fun invoke(scope: BoxWithConstraintsScope) {
        val constraints = scope.constraints
        // Compares the two template ids. If the preview and current templates are both null, null
        // equals null and the preview counts as selected.
        val isSelected = viewModel.previewTemplate?.templateId == viewModel.currentTemplate?.templateId
        // with(scope) is needed because align exists only inside a box scope. The box constraints
        // are passed on to the preview section.
        TemplateViewerSections.TemplatePreviewSection(constraints, viewModel, modifier = with(scope) { Modifier.fillMaxHeight(0.75f).fillMaxWidth().align(Alignment.TopCenter) }, onBackClick, onRefresh, isSelected, showPreview, navigator, onTemplateSelected)
        val template = viewModel.currentTemplate
        TemplateViewerSections.TemplateActionSection(viewModel, modifier = with(scope) { Modifier.fillMaxHeight(0.25f).align(Alignment.BottomCenter) }, template, onCustomizeClick, onDismiss, showPreview)
    }
}
