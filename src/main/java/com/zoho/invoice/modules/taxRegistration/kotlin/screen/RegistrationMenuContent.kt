/*
 * Supplies the single item shown in a registration card's dropdown. The menu's open state belongs
 * to the caller and is shared through a MutableState, which this item only writes and never reads.
 */
package com.zoho.invoice.modules.taxRegistration.kotlin.screen

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import com.zoho.erp.retail.R
import com.zoho.invoice.compose.components.StyledText
import com.zoho.invoice.modules.taxRegistration.kotlin.model.TaxRegistration

/** Menu item of a registration card: edit when [showEditOption] is set,
 *  delete otherwise. Picking the item closes the menu via [expanded]. */
@Composable
private fun ColumnScope.RegistrationMenuContent(
    showEditOption: Boolean,
    expanded: MutableState<Boolean>,
    onEditRegistration: (TaxRegistration) -> Unit,
    registration: TaxRegistration,
    onDeleteRegistration: (TaxRegistration) -> Unit
) {
    // Exactly one item is rendered per call; no path shows edit and delete together.
    if (showEditOption) {
        // The menu is closed before the callback runs, so it is dismissed whatever the edit
        // callback goes on to do.
        DropdownMenuItem(
            text = { StyledText(stringResource(R.string.edit)) },
            onClick = {
                expanded.value = false
                onEditRegistration(registration)
            }
        )
    } else {
        // The delete path follows the same close-then-callback order, and its label comes from a
        // string resource like the edit label.
        DropdownMenuItem(
            text = { StyledText(stringResource(R.string.delete)) },
            onClick = {
                expanded.value = false
                onDeleteRegistration(registration)
            }
        )
    }
}
