/*
 * Draws one custom-field settings row per index inside animated content. invoke reads the row
 * index from the second argument and wraps SettingsToggleContent in a composable lambda. It passes
 * that lambda the shared selectedIndex state, the field at that index and the action callbacks,
 * then runs it with the composer from the third argument. The same selectedIndex state object goes
 * to every row and to its dismiss, select and show-menu callbacks.
 */
package com.zoho.modules.settings.preference.core.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import app.dispatch.BoundMappingFunction1
import com.zoho.finance.model.customfields.CustomField
import lambdas.AnimatedContentLambda

class CustomFieldItemContent(val modifier: Modifier, val selectedIndex: MutableIntState, val customFields: List<CustomField>, val onMarkAsActive: (Boolean) -> Unit, val onHideInPdf: (Boolean) -> Unit, val onMarkAsMandatory: (Boolean) -> Unit, val onDismiss: () -> Unit) : AnimatedContentLambda<Any, Any, Any, Any, Any> {
    override fun invoke(p1: Any, p2: Any, p3: Any, p4: Any): Any {
        // The index must be an Int inside customFields' bounds, or the cast or the
        // customFields[index] lookup throws.
        val index = p2 as Int
        val content: @Composable () -> Unit = {
        SettingsToggleContent(selectedIndex = selectedIndex.intValue, onDismissMenu = BoundMappingFunction1(selectedIndex, 9), onSelectItem = coil.g_2(selectedIndex, 13), modifier = modifier, index = index, field = customFields[index], onMarkAsActive = onMarkAsActive, onHideInPdf = onHideInPdf, onMarkAsMandatory = onMarkAsMandatory, onShowMenu = androidx.compose.foundation.text.input.internal.selection.p(selectedIndex, 13), onDismiss = onDismiss)
        }
        // The row is drawn with the composer the list hands over (third argument).
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(p3 as Composer, 0)
        // The interface returns Any, so Unit is returned once the row has been composed.
        return Unit
    }
}
