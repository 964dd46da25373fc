package com.zoho.modules.settings.preference.general.presentation

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.zoho.erp.retail.R
import com.zoho.invoice.compose.components.StyledText
import prefmodules.PreferenceChipItem
import theme.getActionButtonColor

/**
 * Composable displaying the text label of a selectable item.
 * If the item represents the "Estimates" common string resource, its label is fetched
 * from the ViewHandler. The text color is changed to indicate selection state.
 *
 * @param item The data object representing the item, containing its label and selection state.
 * @param viewHandler The ViewHandler used to fetch the label for the "Estimates" item.
 */
@Composable
fun EstimatesItemContent(
    item: PreferenceChipItem,
    viewHandler: GeneralPreferenceViewHandler
) {
    // Use the label from the settings for the "Estimates" item,
    // otherwise use the item's predefined label.
    val label = if(item.label == stringResource(R.string.zohoinvoice_android_common_estimates)){
        // The match is on displayed text in the current locale, so any item whose label equals
        // this string also gets the custom settings label.
        viewHandler.mViewModel.settings.getEstimatesLabel()
    } else {
        item.label
    }

    StyledText (
        text = label,
        color = if (item.selected.value) {
            // Selected items use the action button color. Unselected items fall back to onPrimary.
            getActionButtonColor(MaterialTheme.colorScheme)
        } else {
            MaterialTheme.colorScheme.onPrimary
        },
    )
}
