/*
 * Renders an edit sheet for one sender email, where the name can be changed and the address is
 * shown disabled. The typed name lives in saveable state, and saving passes that state, the view
 * model, the edited item and a validity flag to SenderEmailSave. The view model's action state
 * drives the sheet. A Success state makes the sheet reset that state and close, NoAction enables
 * the save button, and any other state shows the form with saving disabled.
 */
package com.zoho.modules.settings.senderEmailPreference.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.emailpreference.ContactPreferenceAction
import app.emailpreference.ContactPreferenceState
import app.emailpreference.ContactPreferenceViewModel
import com.zoho.erp.retail.R
import com.zoho.invoice.compose.components.CustomBottomSheet
import com.zoho.invoice.compose.components.containerBackground
import com.zoho.invoice.compose.components.editTextFieldWithLabel
import com.zoho.invoice.compose.components.saveButton

/**
 * Bottom sheet for editing the name of a sender email; the email address is shown read-only.
 */
@Composable
fun EditUserEmailBottomSheetForSenderEmailPreference(
    viewModel: ContactPreferenceViewModel,
    editData: SenderEmailUiModel2,
    onDismiss: () -> Unit,
) {

    // rememberSaveable keeps the typed name across rotation and process recreation, and a null
    // name starts the field empty.
    val emailsName = rememberSaveable {
        mutableStateOf(editData.name ?: "")
    }

    // This is plain remember, so after a configuration change the flag returns to true (no error)
    // even if it was false.
    val isValid = remember { mutableStateOf(true) }

    // Collected with lifecycle awareness, so new values are only read while the sheet's lifecycle
    // is at least STARTED.
    val mutableAction = viewModel.action.collectAsStateWithLifecycle()

    CustomBottomSheet(
        title = stringResource(id = R.string.zb_edit_sender),
        skipPartiallyExpanded = true,
        onDismiss = remember(viewModel, onDismiss) {
            { onDismiss() }
        },
        dragHandle = null,
        sheetContent = {
            if (mutableAction.value is ContactPreferenceState.Success) {
                // Success is handled during composition. The view model gets EmptyState and its
                // action is set back to NoAction before onDismiss runs, so a later sheet built
                // with the same view model does not see the old Success and close at once.
                viewModel.sendAction(ContactPreferenceAction.EmptyState)
                viewModel.mutableAction.value = ContactPreferenceState.NoAction
                onDismiss()
            } else {
                Column(
                    modifier = Modifier
                        .windowInsetsPadding(WindowInsets.navigationBars.only(WindowInsetsSides.Bottom)),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Error styling and the message appear only while isValid holds false, and
                    // typing updates the name without resetting isValid.
                    editTextFieldWithLabel(
                        modifier = Modifier.padding(dimensionResource(R.dimen.zf_size_16dp)),
                        label = stringResource(id = R.string.name),
                        isRequired = true,
                        value = emailsName.value,
                        imeAction = ImeAction.Done,
                        isError = !isValid.value,
                        errorText = if (isValid.value) null
                        else stringResource(R.string.zohoinvoice_android_customer_errormsg_name),
                        onValueChange = {
                            emailsName.value = it
                        }
                    )

                    // The field is disabled, and a null email is shown as an empty string.
                    editTextFieldWithLabel(
                        modifier = Modifier.padding(dimensionResource(R.dimen.zf_size_16dp)),
                        label = stringResource(id = R.string.online_paymentgateway_field_emailaddress),
                        value = editData.email ?: "",
                        enabled = false,
                    )

                    // Save is enabled only while the action is NoAction, so in every other
                    // non-Success state it stays disabled until the view model returns to
                    // NoAction.
                    val isEnabled by remember {
                        derivedStateOf { mutableAction.value is ContactPreferenceState.NoAction }
                    }

                    saveButton(
                        modifier = Modifier
                            .containerBackground()
                            .padding(dimensionResource(R.dimen.zf_size_10dp)),
                        enabled = isEnabled,
                        onClick = remember(
                            emailsName,
                            viewModel,
                            editData
                        ) {
                            {
                                // The save step receives the isValid state object rather than its
                                // value, so it can change the flag, and the name field's error
                                // display follows that change.
                                SenderEmailSave(
                                    emailsName,
                                    viewModel,
                                    editData,
                                    isValid
                                )
                            }
                        }
                    )
                }
            }
        }
    )
}
