package com.zoho.modules.settings.preference.general.presentation

import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.zoho.erp.retail.R
import com.zoho.finance.core.ui.components.textSizeResource
import com.zoho.invoice.compose.components.StyledText
import settings.PreferenceSelection

/**
 * The tooltip of a locked tax preference option: the preference chosen is a permanent setting
 * (names the option in force, or the locked one at [index] while none is chosen), in white on the
 * tooltip's dark box. Nothing for an option that is not restricted.
 */
@Composable
fun TaxPreferenceTooltipContent(
    isRestricted: Boolean,
    handler: GeneralPreferenceViewHandler,
    index: Int,
    selection: PreferenceSelection,
) {
    if (!isRestricted) return
    val viewModel = handler.mViewModel
    val selectedIndex = viewModel.optionValues.indexOf(selection.selectedValue())
    val label = viewModel.optionLabels[if (selectedIndex >= 0) selectedIndex else index]
    StyledText(
        text = stringResource(R.string.zb_tax_preference_settings_permanent_changes, stringResource(label)),
        modifier = Modifier.widthIn(max = 250.dp),
        color = Color.White,
        textAlign = TextAlign.Start,
        fontSize = textSizeResource(R.dimen.zf_size_14dp),
    )
}
