/*
 * Draws a table's table-level custom fields and turns the generic field callbacks of
 * renderCustomField into CustomFieldAction events. Visibility is settled here, from the caller's
 * hidden ids and each field's own isVisible against the current values, so renderCustomField is
 * always passed isVisible true. The section holds no state of its own. The caller applies each
 * action to customFieldValuesState, and the recomposition that follows redraws the fields.
 */
package cmtableui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import cmfield.CMFieldDetail
import cmfieldaction.CustomFieldAction
import cmfieldui.renderCustomField
import com.zoho.erp.retail.R
import com.zoho.finance.core.custommodules.model.CustomFieldValuesState

/**
 * The table's own custom fields under its rows (one value each for the whole table, kept in
 * [customFieldValuesState]): every field of [fields] not in [hiddenFields] is drawn editable, and
 * each edit or clearing goes out as a [CustomFieldAction].
 */
@Composable
fun TableCustomFieldsSection(
    customFieldValuesState: CustomFieldValuesState,
    onCustomFieldAction: (CustomFieldAction) -> Unit,
    fields: List<CMFieldDetail>,
    hiddenFields: () -> Set<String>
) {
    val values = customFieldValuesState.fieldValues
    val hidden = hiddenFields()
    // A field is dropped if the caller hides its id, if it is marked hidden, or if its parent
    // field has no value. For example, a field whose parentFieldId is "status" appears once values
    // holds a "status" entry.
    val visibleFields = fields.filter { it.fieldId !in hidden && it.isVisible(values) }
    // With no field left, nothing is drawn, not even the padded column.
    if (visibleFields.isEmpty()) return
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(dimensionResource(R.dimen.zf_core_15dp)),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.zf_core_15dp))
    ) {
        // Bulk sets and clears are split into one action per field id. No field here shows an
        // error, and onValueChange is an empty handler in this section.
        visibleFields.forEach { field ->
            renderCustomField(
                field = field,
                value = values[field.fieldId],
                isError = false,
                errorMessage = null,
                onValueChange = {},
                isEditable = true,
                onFieldValueSet = { (id, value) -> onCustomFieldAction(CustomFieldAction.ValueChanged(id, value)) },
                onFieldValueClear = { id -> onCustomFieldAction(CustomFieldAction.ValueCleared(id)) },
                onFieldValuesSet = { map -> map.forEach { (id, value) -> onCustomFieldAction(CustomFieldAction.ValueChanged(id, value)) } },
                onFieldValuesClear = { ids -> ids.forEach { onCustomFieldAction(CustomFieldAction.ValueCleared(it)) } },
                isVisible = true,
                allowedExtensions = emptyList()
            )
        }
    }
}
