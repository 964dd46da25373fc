/*
 * Renders one template row of a lazy list by passing templates[index] to TemplateItem along with
 * two flags from the view model. One flag is true when the row's templateId equals the current
 * template's, and the other when it equals the preview template's. invoke passes scope, index,
 * composer and changed into the body.
 */
package com.zoho.invoice.modules.settings.templates.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.zoho.invoice.model.templates.model.Template
import com.zoho.invoice.modules.settings.templates.viewmodel.TemplateViewerState
import lambdas.AnimatedContentLambda

class TemplateListItem(
    val templates: List<Template>,
    val selectedTemplateId: String?,
    val viewModel: TemplateViewerState,
    val onTemplateClick: (Template) -> Unit,
    val isEditable: Boolean,
) : AnimatedContentLambda<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        // The row body; the composer and changed flags passed in run it.
        val body: @Composable (LazyItemScope, Int) -> Unit = { _, index ->
        val templateItem = templates[index]
        val isMobileLandscapeMode = viewModel.currentTemplate?.templateId == templateItem.templateId
        val templatePrintMode = viewModel.previewTemplate?.templateId == templateItem.templateId
        TemplateItem(
            templateItem,
            selectedTemplateId,
            onTemplateClick,
            isMobileLandscapeMode,
            templatePrintMode,
            isEditable
        )
        }
        @Suppress("UNCHECKED_CAST")
        (body as (LazyItemScope, Int, Composer, Int) -> Unit)(scope, index, composer, changed)
    }
}
