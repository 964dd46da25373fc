@file:JvmName("SettingsCommonComponents")

package com.zoho.invoice.modules.settings.common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.zoho.erp.retail.R
import com.zoho.invoice.compose.components.StyledText

/*
 * The settings screens' rows, for their Java content lambdas.
 */

/** A section's title. */
@Composable
fun titleText(text: String) {
    StyledText(
        text = text,
        modifier = Modifier.fillMaxWidth().padding(dimensionResource(R.dimen.zb_dimen_15dp)),
        fontWeight = FontWeight.Medium,
        textAlign = TextAlign.Start,
    )
}

/** The line between settings rows. */
@Composable
fun SettingsDivider() {
    HorizontalDivider(color = colorResource(R.color.zb_divider_color))
}

/**
 * A setting's row: [title], its help icon when [showHelp] ([onInfoClick] gets the title), the
 * switch ([checked], usable while [enabled]) handing the new value to [onCheckedChange]; a click on
 * the title hands it to [onLabelChange], one on the row runs [onClick].
 */
@Composable
fun ToggleContent(
    title: String,
    checked: Boolean,
    enabled: Boolean,
    showHelp: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    onLabelChange: (String) -> Unit,
    onInfoClick: (String) -> Unit,
    onClick: () -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = dimensionResource(R.dimen.zb_dimen_15dp)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        StyledText(
            text = title,
            modifier = Modifier.weight(1f).clickable { onLabelChange(title) },
            textAlign = TextAlign.Start,
        )
        if (showHelp) {
            IconButton(onClick = { onInfoClick(title) }) {
                Icon(Icons.Outlined.Info, contentDescription = null)
            }
        }
        Switch(checked = checked, onCheckedChange = onCheckedChange, enabled = enabled)
    }
}

/**
 * The scanner's sound and vibration switches under their title: each turns its setting to the
 * opposite of [soundEnabled] / [vibrationEnabled] and hands it on.
 */
@Composable
fun GroupContent(
    soundEnabled: Boolean,
    vibrationEnabled: Boolean,
    onSoundChange: (Boolean) -> Unit,
    onVibrationChange: (Boolean) -> Unit,
) {
    val toggleSound = remember(soundEnabled, onSoundChange) { ScanSoundToggleAction(soundEnabled, onSoundChange) }
    val toggleVibration = remember(vibrationEnabled, onVibrationChange) { ScanVibrationToggleAction(vibrationEnabled, onVibrationChange) }
    Column(modifier = Modifier.fillMaxWidth()) {
        titleText(stringResource(R.string.zb_sound_haptics))
        ToggleContent(stringResource(R.string.zb_sound), soundEnabled, true, false, { toggleSound.invoke() }, {}, {}, { toggleSound.invoke() })
        SettingsDivider()
        ToggleContent(stringResource(R.string.zb_vibration), vibrationEnabled, true, false, { toggleVibration.invoke() }, {}, {}, { toggleVibration.invoke() })
    }
}

/** A row with [title]; a click hands it to [onChange]. */
@Composable
fun LabelContent(title: String, onChange: (String) -> Unit) {
    StyledText(
        text = title,
        modifier = Modifier.fillMaxWidth().clickable { onChange(title) }.padding(dimensionResource(R.dimen.zb_dimen_15dp)),
        textAlign = TextAlign.Start,
    )
}

/** A radio ring in [modifier]'s place: filled in the title colour when [enabled], a thin grey ring otherwise. */
@Composable
fun ModifierContent(modifier: Modifier, enabled: Boolean) {
    val drawer = RadioCircleDrawer(enabled, colorResource(R.color.zb_primary_title), colorResource(R.color.zi_template_border_color))
    Box(modifier.size(dimensionResource(R.dimen.zb_dimen_20dp)).drawBehind { drawer(this) })
}
