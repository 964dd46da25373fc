/*
 * Lists the organization's verified senders from the view model's response state as radio rows.
 * The choice is kept locally in saveable state, seeded from selectedSender. Each tap updates that
 * state and, when the row has an address, reports it to the view model. The back arrow only runs
 * onBack.
 */
package com.zoho.modules.settings.senderEmailPreference.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.zoho.erp.retail.R
import com.zoho.modules.settings.senderEmailPreference.viewModel.SenderEmailPreferenceViewModel

/**
 * The verified sender addresses the organization can send from, one row each, with
 * [selectedSender] preselected; picking a row selects that sender. A view model not given is the
 * screen's own Hilt one.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SenderEmailScreen(
    viewModel: SenderEmailPreferenceViewModel?,
    selectedSender: String?,
    onBack: () -> Unit,
) {
    // With no view model passed, the Hilt one of the current ViewModel store owner is used.
    val model = viewModel ?: hiltViewModel()
    // Collection follows the lifecycle, and each new response recomposes the list.
    val response by model.responseState.collectAsStateWithLifecycle()
    // Keyed on selectedSender: the saved choice survives configuration changes, but a new
    // selectedSender from the caller resets it.
    var selected by rememberSaveable(selectedSender) { mutableStateOf(selectedSender) }
    // The top bar has an empty title and shows only the back arrow.
    Scaffold(
        topBar = {
            TopAppBar(
                title = {},
                navigationIcon = {
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                        contentDescription = null,
                        modifier = Modifier.clickable { onBack() }
                    )
                }
            )
        },
        containerColor = colorResource(R.color.settings_root_bg_color)
    ) { paddingValues ->
        LazyColumn(modifier = Modifier.padding(paddingValues)) {
            // The test == true drops senders whose flag is false or null. A null email list gives
            // no rows and no empty-state message.
            items(response.emails.orEmpty().filter { it.isEmailVerified == true }) { sender ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            // The local choice changes first, so the radio mark moves on this tap
                            // whatever the view model does.
                            selected = sender.email
                            // A sender with no address is marked here but never reaches
                            // selectSender.
                            sender.email?.let { model.selectSender(it) }
                        }
                        .padding(16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // A null onClick makes the radio display-only; taps land on the row's
                    // clickable, so the whole row is the target.
                    RadioButton(selected = sender.email == selected, onClick = null)
                    Column(modifier = Modifier.padding(start = 8.dp)) {
                        // A missing contact name shows as an empty line, so every row keeps two
                        // lines.
                        Text(text = sender.contactName.orEmpty())
                        // A missing address is shown as empty text in the same way.
                        Text(text = sender.email.orEmpty())
                    }
                }
            }
        }
    }
}
