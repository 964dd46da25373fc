package com.zoho.modules.settings.preference.core.presentation

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import app.dispatch.BoundMappingFunction1
import com.zoho.finance.model.customfields.CustomField
import lambdas.AnimatedContentLambda

class CustomFieldItemContent(val modifier: Modifier, val selectedIndex: MutableIntState, val customFields: List<CustomField>, val onEdit: (field: CustomField) -> Unit, val onDelete: (field: CustomField) -> Unit, val onSelect: (field: CustomField) -> Unit, val onDismiss: () -> Unit) : AnimatedContentLambda<Any, Any, Any, Any, Any> {
    override fun invoke(p1: Any, p2: Any, p3: Any, p4: Any): Any {
        // The second argument is the item index into customFields; an index outside that list
        // throws.
        val index = p2 as Int
        // The item gets the current selection as a plain Int, while the menu callbacks receive the
        // MutableIntState itself so they can change it.
        SettingsToggleContent(selectedIndex = selectedIndex.intValue, onDismissMenu = BoundMappingFunction1(selectedIndex, 9), onSelectItem = coil.g_2(selectedIndex, 13), modifier = modifier, index = index, field = customFields[index], onEdit = onEdit, onDelete = onDelete, onSelect = onSelect, onShowMenu = androidx.compose.foundation.text.input.internal.selection.p(selectedIndex, 13), onDismiss = onDismiss)
        return Unit
    }
}
