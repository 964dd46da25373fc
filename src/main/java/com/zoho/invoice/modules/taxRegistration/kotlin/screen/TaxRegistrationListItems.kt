/*
 * Draws the parts of the tax registration list: the centred message for an empty list, the list
 * entry point and the card for one registration. RegistrationList hands its callbacks to
 * ItemsContent, which places one card per registration, and each card calls them back with its own
 * TaxRegistration. The only state a card keeps is whether its overflow menu is open; choosing edit
 * or delete closes the menu before calling out.
 */
package com.zoho.invoice.modules.taxRegistration.kotlin.screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.zoho.erp.retail.R
import com.zoho.invoice.modules.taxRegistration.kotlin.model.TaxRegistration

/** What the list shows when the organization has no tax registrations. */
@Composable
internal fun EmptyRegistrationList() {
    // Fills all the space it is given, so the message sits in the middle of it.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Text(
            text = stringResource(R.string.tax_registration_list_empty),
            modifier = Modifier.padding(dimensionResource(R.dimen.zb_dimen_16dp)),
            color = colorResource(R.color.zb_secondary_text),
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}

/** The registrations, one card each ([LazyListContent]); a card opens, edits or deletes its own. */
@Composable
internal fun RegistrationList(
    registrations: List<TaxRegistration>,
    onViewDetails: (TaxRegistration) -> Unit,
    onEditRegistration: (TaxRegistration) -> Unit,
    onDeleteRegistration: (TaxRegistration) -> Unit,
) {
    // Arguments are positional and follow ItemsContent's order: items, tap, edit, delete.
    ItemsContent(registrations, onViewDetails, onEditRegistration, onDeleteRegistration)
}

/**
 * One registration: its number, type and registered (or deregistered) date. Tapping the card
 * opens it; its menu edits or deletes it.
 */
@Composable
internal fun RegistrationCard(
    registration: TaxRegistration,
    onEditRegistration: (TaxRegistration) -> Unit,
    onDeleteRegistration: (TaxRegistration) -> Unit,
    onViewDetails: (TaxRegistration) -> Unit,
) {
    // Kept with remember, so it lasts across recompositions but resets when the card leaves
    // composition, for example when scrolled out of a lazy list.
    val showMenu = remember { mutableStateOf(false) }
    // A tap anywhere on the card opens the registration.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onViewDetails(registration) },
        colors = CardDefaults.cardColors(containerColor = colorResource(R.color.zb_white)),
    ) {
        Row(
            modifier = Modifier.padding(dimensionResource(R.dimen.zb_dimen_16dp)),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Weight 1 gives the text column all the width left after the menu button, which keeps
            // the button at the end of the row.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = registration.taxRegNo.orEmpty(),
                    color = colorResource(R.color.zb_primary_text),
                    style = MaterialTheme.typography.titleSmall,
                )
                // Prefers the formatted type and falls back to the raw type, then to blank.
                Text(
                    text = registration.typeFormatted ?: registration.type.orEmpty(),
                    color = colorResource(R.color.zb_secondary_text),
                    style = MaterialTheme.typography.bodySmall,
                )
                // isTaxRegistered picks the date: the registered date when true, the deregistered
                // date otherwise, each preferring its formatted form over the raw one.
                val date = if (registration.isTaxRegistered) {
                    registration.taxRegisteredDateFormatted ?: registration.taxRegisteredDate
                } else {
                    registration.taxDeregisteredDateFormatted ?: registration.taxDeregisteredDate
                }
                // No date line is drawn when both forms of the chosen date are null or empty.
                if (!date.isNullOrEmpty()) {
                    Text(
                        text = date,
                        color = colorResource(R.color.zb_secondary_text),
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }
            // The Box anchors the dropdown to the menu button.
            Box {
                IconButton(onClick = { showMenu.value = true }) {
                    Icon(Icons.Filled.MoreVert, contentDescription = null)
                }
                // Dismissing the menu by tapping outside it only closes it and calls nothing.
                DropdownMenu(expanded = showMenu.value, onDismissRequest = { showMenu.value = false }) {
                    // The menu is closed before the callback runs, so it is already shut whatever
                    // the callback then does.
                    DropdownMenuItem(
                        text = { Text(stringResource(R.string.edit)) },
                        onClick = {
                            showMenu.value = false
                            onEditRegistration(registration)
                        },
                    )
                    // Same order as edit: close the menu, then hand this card's registration to
                    // the delete callback.
                    DropdownMenuItem(
                        text = { Text(stringResource(R.string.delete), color = colorResource(R.color.delete_red)) },
                        onClick = {
                            showMenu.value = false
                            onDeleteRegistration(registration)
                        },
                    )
                }
            }
        }
    }
}
