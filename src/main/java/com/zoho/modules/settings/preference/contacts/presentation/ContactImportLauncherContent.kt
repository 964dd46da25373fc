/*
 * On the tab with index 1, once preferences are no longer idle, shows a floating button that opens
 * the contact import screen through an activity result launcher. When that screen returns, the
 * view model is asked to reload all custom fields, so the list can show whatever the import added.
 * The click itself is handed to ContactImportClickAction along with the caption and the launcher.
 */
package com.zoho.modules.settings.preference.contacts.presentation

import android.content.Context
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.zoho.erp.retail.R
import com.zoho.invoice.compose.components.fabButton
import com.zoho.modules.settings.preference.contacts.viewmodel.ContactsPreferenceViewModel
import preferencestate.ContactPreferenceState

class ContactImportLauncherContent(
    private val indexState: MutableIntState,
    private val contactTypeState: State<ContactPreferenceState>,
    private val viewModel: ContactsPreferenceViewModel,
    private val context: Context
) {
    @Composable
    operator fun invoke() {
        if (indexState.intValue == 1 && contactTypeState.value != ContactPreferenceState.ContactPreferenceStateIdle) {
            // The launcher has to be registered during composition, so it is created here and the
            // click lambda only captures it. The returned ActivityResult is not inspected: any
            // return, including a cancel, triggers GetAllCustomFields.
            val importContactLauncher =
                rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { data: ActivityResult ->
                    viewModel.actionProducer(ContactPreferenceAction.GetAllCustomFields)
                }
            // The caption is resolved here because stringResource can only be called during
            // composition, not inside the onClick lambda.
            val customCaption = stringResource(R.string.constant_entity_contact)
            fabButton(
                modifier = Modifier.navigationBarsPadding(),
                onClick = {
                    ContactImportClickAction(context, customCaption, importContactLauncher)
                }
            )
        }
    }
}
