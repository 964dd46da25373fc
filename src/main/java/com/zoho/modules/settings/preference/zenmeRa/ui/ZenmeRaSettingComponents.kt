/*
 * Draws the vendor portal setting rows from the settings passed down and keeps no state of its
 * own. Each switch reads its value with SettingType.isChecked and reports a flip to the view
 * model. The new uiState that follows recomposes the rows, and a section's dependents appear or
 * vanish with its head's value.
 */
package com.zoho.modules.settings.preference.zenmeRa.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zoho.erp.retail.R
import com.zoho.modules.settings.preference.zenmeRa.data.viewmodel.SettingType
import com.zoho.modules.settings.preference.zenmeRa.data.viewmodel.ZenmeRaViewModel
import zenmera.ZenmeRaSettings

/** One setting: its label and a switch that changes it (greyed out while [enabled] is false). */
@Composable
fun SettingsContent(settingType: SettingType, uiState: ZenmeRaSettings, viewModel: ZenmeRaViewModel, enabled: Boolean) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1f gives the label all the width the switch leaves, so a long label wraps and the
        // switch stays at the end.
        Text(text = stringResource(settingType.title), modifier = Modifier.weight(1f))
        // The switch is controlled: it moves only after onSettingChanged puts a changed value into
        // uiState, and it stays put while nothing is loaded.
        Switch(
            checked = settingType.isChecked(uiState),
            onCheckedChange = { viewModel.onSettingChanged(settingType, it) },
            enabled = enabled,
        )
    }
}

/**
 * A section: the setting [settingType] and, while it is on, the settings in [settingsList] that
 * depend on it (indented under it), then a divider.
 */
@Composable
fun SettingsSection(
    settingType: SettingType,
    settingsList: List<SettingType>,
    uiState: ZenmeRaSettings,
    viewModel: ZenmeRaViewModel,
    enabled: Boolean,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        SettingsContent(settingType, uiState, viewModel, enabled)
        // Hiding the dependents does not reset them; turning RECEIPT_UPLOAD off keeps AUTO_SCAN's
        // value as it was.
        if (settingType.isChecked(uiState)) {
            // Indents the dependents 16dp on top of each row's own padding.
            Column(modifier = Modifier.padding(start = 16.dp)) {
                settingsList.forEach { SettingsContent(it, uiState, viewModel, enabled) }
            }
        }
        // Drawn after every section, the last one included.
        HorizontalDivider(color = colorResource(R.color.zb_divider_color))
    }
}
