package com.zoho.modules.settings.preference.core.presentation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zoho.erp.retail.R
import com.zoho.finance.model.customfields.CustomField
import com.zoho.modules.settings.preference.contacts.presentation.PreferenceSwitchItem

/**
 * One custom field row of the preference list: its label and type. Tapping it opens its
 * settings ([onSelectItem] with its [index]; the open row is [selectedIndex]), tapping it again
 * closes them ([onShowMenu] clears the open row). Open, it shows the switches for active, shown in
 * all PDFs and mandatory, each flipping only as the field allows; a flip keeps this row open
 * ([onDismissMenu] with its index) and goes to its handler. [onDismiss] is the list's reload of
 * the fields; a row does not call it (a reload would drop the flips not yet saved).
 */
@Composable
fun SettingsToggleContent(
    selectedIndex: Int,
    onDismissMenu: (Any?) -> Any?,
    onSelectItem: (Int) -> Unit,
    modifier: Modifier,
    index: Int,
    field: CustomField,
    onMarkAsActive: (Boolean) -> Unit,
    onHideInPdf: (Boolean) -> Unit,
    onMarkAsMandatory: (Boolean) -> Unit,
    onShowMenu: () -> Any?,
    onDismiss: () -> Unit
) {
    val isOpen = selectedIndex == index
    Column(modifier = modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { if (isOpen) onShowMenu() else onSelectItem(index) }
                .padding(vertical = 12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(text = field.label.orEmpty(), style = MaterialTheme.typography.bodyLarge, modifier = Modifier.weight(1f))
            Text(text = field.data_type_formatted ?: field.data_type.orEmpty(), style = MaterialTheme.typography.bodySmall)
        }
        if (isOpen) {
            ToggleRow(stringResource(R.string.zb_common_markasactive), field.is_active, field.can_disable) {
                onDismissMenu(index)
                onMarkAsActive(it)
            }
            // The switch shows "shown in all PDFs"; its handler is told whether to hide.
            ToggleRow(stringResource(R.string.cf_show_in_all_pdf), field.show_in_all_pdf, field.can_show_in_pdf) {
                onDismissMenu(index)
                onHideInPdf(!it)
            }
            ToggleRow(stringResource(R.string.cf_mark_as_mandatory), field.is_mandatory, field.can_mark_mandatory) {
                onDismissMenu(index)
                onMarkAsMandatory(it)
            }
        }
    }
}

/** A switch row of the open field: the contact preferences' [PreferenceSwitchItem]; a flip the field doesn't allow ([enabled] false) does nothing. */
@Composable
private fun ToggleRow(label: String, checked: Boolean, enabled: Boolean, onCheckedChange: (Boolean) -> Unit) {
    PreferenceSwitchItem(Modifier.padding(start = 16.dp), label, checked) { if (enabled) onCheckedChange(!checked) }
}
