/*
 * Fills a lazy row with template gallery items: optionally one leading item, then one item per
 * entry of itemsState's list, each drawn by a shared TemplateListItem. The whole class serves as
 * the LazyListScope content lambda.
 */
package com.zoho.invoice.modules.settings.templates.screens

import android.content.Context

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.text.input.internal.o2_2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer

import com.zoho.invoice.model.templates.model.Template
import com.zoho.invoice.modules.settings.templates.viewmodel.TemplateViewerState

public class TemplateGalleryLazyRowContent(
    private val showHeader: Boolean,
    private val onAddClick: () -> Unit,
    private val context: Context,
    private val itemsState: MutableState<List<*>>,
    private val selectedId: String,
    private val viewModel: TemplateViewerState,
    private val onItemClick: Function1<Any, Unit>,
) : Function1<LazyListScope, Unit> {

    override fun invoke(lazyListScope: LazyListScope) {
        // The extra leading item is added only when showHeader is false.
        if (!showHeader) {
            val headerItem = o2_2(2, onAddClick, context)
            lazyListScope.item {
                headerItem.invoke(this, currentComposer, 0)
            }
        }
        // Read once so the item count and TemplateListItem work from the same list.
        val value = itemsState.value
        @Suppress("UNCHECKED_CAST")
        val templateListItem = TemplateListItem(
            value as List<Template>,
            selectedId,
            viewModel,
            onItemClick,
            showHeader)
        // Null keys mean items are identified by position; ListItemAction supplies the content
        // type.
        lazyListScope.items(
            value.size,
            null,
            ListItemAction(value, 0),
        ) { index ->
            templateListItem.invoke(this, index, currentComposer, 0)
        }
    }
}
