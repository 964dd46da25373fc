package com.zoho.modules.settings.senderEmailPreference.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.remember
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import app.emailpreference.ContactPreferenceAction
import app.emailpreference.ContactPreferenceState
import app.emailpreference.ContactPreferenceViewModel
import com.zoho.erp.retail.R
import com.zoho.invoice.compose.components.CustomBottomSheet
import com.zoho.invoice.compose.components.fabButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.zoho.invoice.compose.components.containerBackground
import com.zoho.invoice.compose.components.saveButton
import email.SenderEmailUser

/** What the user list shows when no user matches the search (or none has a valid e-mail). */
@Composable
@NonRestartableComposable
fun EmptyListView() {
    val c = currentComposer
    c.startRestartGroup(-149162810)
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(dimensionResource(R.dimen.zb_dimen_16dp)),
        contentAlignment = Alignment.Center
    ) {
        Text(text = stringResource(R.string.no_result_found), color = colorResource(R.color.zb_gray))
    }
    c.endRestartGroup()?.updateScope { composer, _ -> AddNewSenderEmailPreferenceUpdater(0).invoke(composer, 0) }
}

/**
 * Ends a finished add-sender request, as the edit sheet does on success: the sheet closes, the view
 * model's action and request state go back to EmptyState / NoAction (so the next sheet starts with
 * the form instead of closing at once) and the screen steps back with [onComplete].
 */
fun submitSenderEmail(sheetState: MutableState<Boolean>, viewModel: ContactPreferenceViewModel, onComplete: () -> Unit) {
    sheetState.value = false
    viewModel.sendAction(ContactPreferenceAction.EmptyState)
    viewModel.mutableAction.value = ContactPreferenceState.NoAction
    onComplete()
}

/**
 * The sheet for choosing the sender address: the addresses of [domainList] ([selectedEmail] marked),
 * a tap hands the address to [onSelect]; the add button calls [onAddClick] (the caller opens the
 * new-address sheet) and then [onDismiss], as the user sheet's add button does.
 */
@Composable
fun SelectUserBottomSheet(
    domainList: ArrayList<String>,
    onDismiss: () -> Unit,
    selectedEmail: String,
    onAddClick: () -> Unit,
    onSelect: (String) -> Unit,
) {
    CustomBottomSheet(
        title = stringResource(R.string.zb_choose_sender_email_address),
        onDismiss = onDismiss,
        sheetContent = {
            Column {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(dimensionResource(R.dimen.zb_dimen_16dp)),
                    horizontalArrangement = Arrangement.End
                ) {
                    fabButton(
                        modifier = Modifier.size(dimensionResource(R.dimen.dimens_43dp)),
                        elevation = FloatingActionButtonDefaults.loweredElevation(),
                        onClick = { onAddClick(); onDismiss() }
                    )
                }
                if (domainList.isEmpty()) {
                    EmptyListView()
                } else {
                    LazyColumn {
                        items(domainList.size) { index ->
                            val email = domainList[index]
                            Text(
                                text = email,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .clickable { onSelect(email) }
                                    .padding(dimensionResource(R.dimen.zb_dimen_16dp)),
                                fontWeight = if (email == selectedEmail) FontWeight.Bold else FontWeight.Normal
                            )
                        }
                    }
                }
            }
        }
    )
}

/** The sheet for typing a new sender address: a valid address goes to [onSave], then the sheet closes. */
@Composable
fun NewSenderEmailAddressSheet(onDismiss: () -> Unit, onSave: (String) -> Unit) {
    CustomBottomSheet(
        title = stringResource(R.string.zb_new_sender),
        onDismiss = onDismiss,
        sheetContent = { senderEmailContent(onDismiss, onSave) }
    )
}

/** The new-address sheet's content: the address field and its save ([NewSenderEmailAddressContent]). */
@Composable
fun senderEmailContent(onDismiss: () -> Unit, onSave: (String) -> Unit) {
    val content = remember(onSave, onDismiss) { NewSenderEmailAddressContent(onSave, onDismiss) }
    content()
}

/**
 * The add-sender screen: a name and the sender address, the address picked from the e-mails of
 * [users] (or a new one typed in the new-address sheet). Save checks both fields
 * (SenderEmailValidationAction) and asks [userData] to add the sender; once the request has
 * succeeded the screen closes through [onBack], as the back arrow does.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AddNewSenderEmailPreference(userData: ContactPreferenceViewModel, users: ArrayList<SenderEmailUser>?, onBack: () -> Unit) {
    val action = userData.action.collectAsStateWithLifecycle()
    // No request yet (null) reads as NoAction.
    val uiState = remember(action) { derivedStateOf { action.value ?: ContactPreferenceState.NoAction } }
    val sheetState = remember { mutableStateOf(false) }
    val name = rememberSaveable { mutableStateOf("") }
    val senderEmail = rememberSaveable { mutableStateOf("") }
    // Index 0 is the name's validity, index 1 the address's; both start valid (no error shown).
    val validationStates = remember { listOf(mutableStateOf(true), mutableStateOf(true)) }
    val showDomainSheet = remember { mutableStateOf(false) }
    val showErrorSheet = remember { mutableStateOf(false) }
    val emails = remember(users) { ArrayList(users.orEmpty().mapNotNull { it.email?.takeIf(String::isNotEmpty) }) }
    val content = remember(uiState, userData, onBack, emails) {
        AddNewSenderEmailPreferenceContent2(uiState, sheetState, userData, onBack, name, validationStates, showDomainSheet, senderEmail, emails, showErrorSheet)
    }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(text = stringResource(R.string.zb_new_sender)) },
                navigationIcon = {
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                        contentDescription = null,
                        modifier = Modifier.clickable { onBack() }
                    )
                }
            )
        },
        bottomBar = {
            // Save waits while a request is running (any state but NoAction).
            saveButton(
                modifier = Modifier.containerBackground().padding(dimensionResource(R.dimen.zf_size_10dp)),
                enabled = uiState.value is ContactPreferenceState.NoAction,
                onClick = remember(userData) { SenderEmailValidationAction(userData, name, senderEmail, validationStates) as () -> Unit }
            )
        }
    ) { paddingValues ->
        content(paddingValues, currentComposer, 0)
    }
}
