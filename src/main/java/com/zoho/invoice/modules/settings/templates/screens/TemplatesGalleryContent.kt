/*
 * Lays out the template gallery inside a BoxWithConstraints. TemplateGalleryHeader fills the top
 * 75% of the height and TemplateGalleryActions the bottom 25%, each aligned through the box scope.
 * The header receives the scope's constraints, the view model's code and title, the search text
 * and onTemplateSelect. The actions receive the whole view model and onAction.
 */
package com.zoho.invoice.modules.settings.templates.screens

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.zoho.invoice.modules.settings.templates.viewmodel.TemplateEditorState

class TemplatesGalleryContent(
    val viewModel: TemplateEditorState,
    val searchText: String?,
    val onTemplateSelect: (Any?) -> Unit,
    val onAction: (Any?) -> Unit,
) : @Composable (BoxWithConstraintsScope) -> Unit {
    @Composable
    override fun invoke(scope: BoxWithConstraintsScope) {
        val constraints = scope.constraints
        val code = viewModel.code
        val list = viewModel.title
        // A null searchText is passed on as an empty search key, so the header always receives a
        // non-null string.
        val stringBuilder = searchText ?: ""

        TemplateGalleryHeader(
            constraints = constraints,
            editorQuestion = code,
            availableTemplates = list,
            searchKey = stringBuilder,
            modifier = with(scope) {
                Modifier
                    .fillMaxHeight(.75f)
                    .fillMaxWidth()
                    .align(Alignment.TopCenter)
            },

            onTemplateSelected = onTemplateSelect
        )

        TemplateGalleryActions(
            viewModel = viewModel,
            modifier = with(scope) {
                Modifier.fillMaxHeight(.25f).align(Alignment.BottomCenter)
            },
            onAction = onAction
        )
    }
}
