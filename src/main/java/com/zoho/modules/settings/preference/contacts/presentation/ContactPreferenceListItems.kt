package com.zoho.modules.settings.preference.contacts.presentation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.zoho.erp.retail.R
import com.zoho.finance.model.customfields.CustomField
import com.zoho.modules.settings.preference.contacts.viewmodel.ContactsPreferenceLoadedData
import preferencestate.ContactPreferenceState

/**
 * The list's heading, inside the screen's [padding] (top, start and end for [layoutDirection]):
 * the tab's title ([index] 0: preferences, else custom fields). On the preferences tab, once
 * loaded, the contact custom fields follow; tapping one picks it ([onItemClick]).
 */
@Composable
fun ContactPreferenceHeader(
    index: Int,
    customFields: List<CustomField>,
    viewState: ContactPreferenceState,
    layoutDirection: LayoutDirection,
    padding: PaddingValues,
    onItemClick: (CustomField) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(
            start = padding.calculateStartPadding(layoutDirection) + 16.dp,
            top = 16.dp,
            end = padding.calculateEndPadding(layoutDirection) + 16.dp
        )
    ) {
        val title = if (index == 0) R.string.preferences else R.string.contact_preference_custom_fields
        Text(text = stringResource(title), style = MaterialTheme.typography.titleMedium)
        if (index == 0 && viewState is ContactPreferenceState.ContactPreferenceStateLoaded) {
            customFields.forEach { field ->
                Text(
                    text = field.label.orEmpty(),
                    modifier = Modifier.fillMaxWidth().clickable { onItemClick(field) }.padding(vertical = 12.dp)
                )
            }
        }
    }
}

/** Shown while the preferences load: a spinner over the loading text. */
@Composable
fun ContactPreferenceIdleItem() {
    Column(
        modifier = Modifier.fillMaxWidth().padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        CircularProgressIndicator()
        Text(text = stringResource(R.string.zohoinvoice_android_common_loading), modifier = Modifier.padding(top = 8.dp))
    }
}

/** The custom fields tab with no field yet. */
@Composable
fun ContactPreferenceEmptyItem(modifier: Modifier) {
    Text(
        text = stringResource(R.string.contact_preference_no_custom_fields),
        modifier = modifier.fillMaxWidth().padding(vertical = 24.dp),
        textAlign = TextAlign.Center
    )
}

/**
 * The preferences tab's body. Each sheet type of [itemIndexMap] shows the custom field chosen for
 * it; tapping opens that type's sheet ([onConfirm]). Each loaded custom field can be picked
 * ([onSelect], then [onUpdate] opens it), edited ([onEdit]) or taken off ([onRemove], then
 * [onDelete]). Below, reset and cancel ([onReset], [onCancel]) and the add-field button
 * ([onSave]). While not [isEnabled] (the lower plan's form) nothing can be changed. [title] is the
 * sheet type open now, its row marked.
 */
@Composable
fun ContactPreferenceFooter(
    modifier: Modifier,
    viewState: ContactPreferenceState,
    itemIndexMap: HashMap<*, *>,
    isEnabled: Boolean,
    title: String,
    onSelect: (CustomField) -> Unit,
    onCancel: () -> Unit,
    onSave: () -> Unit,
    onDelete: (CustomField) -> Unit,
    onReset: () -> Unit,
    onConfirm: (Boolean, String) -> Unit,
    onUpdate: (CustomField) -> Unit,
    onEdit: (CustomField) -> Unit,
    onRemove: (CustomField) -> Unit
) {
    val fields = ((viewState as? ContactPreferenceState.ContactPreferenceStateLoaded)?.data as? ContactsPreferenceLoadedData)
        ?.customFields?.value.orEmpty()
    Column(modifier = modifier.fillMaxWidth()) {
        itemIndexMap.forEach { (type, fieldId) ->
            val sheetType = type.toString()
            val chosen = fields.firstOrNull { it.customfield_id == fieldId }?.label ?: fieldId?.toString().orEmpty()
            Row(
                modifier = Modifier.fillMaxWidth().clickable(enabled = isEnabled) { onConfirm(true, sheetType) }.padding(vertical = 12.dp),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                Text(text = sheetType, style = if (sheetType == title) MaterialTheme.typography.titleSmall else MaterialTheme.typography.bodyMedium)
                Text(text = chosen)
            }
        }
        fields.forEach { field ->
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = field.label.orEmpty(),
                    modifier = Modifier.weight(1f).clickable(enabled = isEnabled) {
                        onSelect(field)
                        onUpdate(field)
                    }.padding(vertical = 12.dp)
                )
                TextButton(onClick = { onEdit(field) }, enabled = isEnabled) { Text(text = stringResource(R.string.edit)) }
                TextButton(onClick = {
                    onRemove(field)
                    onDelete(field)
                }, enabled = isEnabled) { Text(text = stringResource(R.string.zohoinvoice_android_common_delete)) }
            }
        }
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
            TextButton(onClick = onReset, enabled = isEnabled) { Text(text = stringResource(R.string.zohoinvoice_android_common_reset)) }
            TextButton(onClick = onCancel) { Text(text = stringResource(R.string.zohoinvoice_android_common_cancel)) }
            Button(onClick = onSave, enabled = isEnabled) { Text(text = stringResource(R.string.contact_preference_add_custom_field)) }
        }
    }
}
