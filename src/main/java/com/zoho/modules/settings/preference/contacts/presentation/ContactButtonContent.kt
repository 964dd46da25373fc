/*
 * Shows the save button only while the tab index is 0 and the contact preferences have left the
 * idle state, and a tap sends SaveClicked to the view model. Both conditions are read from Compose
 * state objects, so the button appears or disappears on recomposition whenever either changes.
 */
package com.zoho.modules.settings.preference.contacts.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.imePadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import com.zoho.erp.retail.R
import com.zoho.invoice.compose.components.saveButton
import com.zoho.modules.settings.preference.contacts.viewmodel.ContactsPreferenceViewModel
import preferencestate.ContactPreferenceState

class ContactButtonContent(
    private val intState: MutableIntState,
    private val contactTypeState: State<ContactPreferenceState>,
    private val viewModel: ContactsPreferenceViewModel
) {
    @Composable
    operator fun invoke() {
        // ContactImportLauncherContent checks index 1 against the same idle test, so for any one
        // index value at most one of the two buttons is drawn.
        if (intState.intValue == 0 && contactTypeState.value != ContactPreferenceState.ContactPreferenceStateIdle) {
            // imePadding lifts the button above the soft keyboard while a field is being typed
            // into.
            saveButton(
                modifier = Modifier
                    .imePadding()
                    .background(colorResource(R.color.zb_white)),
                onClick = { viewModel.actionProducer(ContactPreferenceAction.SaveClicked) }
            )
        }
    }
}
