/*
 * Lays out the voice input screen's body and bottom bar from one VoiceInputState snapshot. Before
 * results exist, the body shows the listening view and the bar offers typed input. Once
 * inResultScreen is set, the body lists a customer card (unless in bulk entry) and one card per
 * item, and the bar may add the proceed pill. Both functions only read state and forward actions:
 * listening toggles through the view model, the microphone permission goes through the given
 * launcher, and changes and creations go through the caller's callbacks.
 */
package com.zoho.invoice.ui.voiceInput.screens

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.core.content.ContextCompat
import com.zoho.erp.retail.R
import com.zoho.invoice.ui.voiceInput.VoiceFeatureUiState
import com.zoho.invoice.ui.voiceInput.VoiceInputLaunchMode
import com.zoho.invoice.ui.voiceInput.components.EntityCard
import com.zoho.invoice.ui.voiceInput.components.EntityKind
import com.zoho.invoice.ui.voiceInput.components.IconLabelButton
import com.zoho.invoice.ui.voiceInput.components.ListeningBody
import com.zoho.invoice.ui.voiceInput.components.VoiceEntity
import com.zoho.invoice.ui.voiceInput.components.voiceInputBottomBar.KeyboardInputArea
import com.zoho.invoice.ui.voiceInput.components.voiceInputBottomBar.ProceedPill
import com.zoho.invoice.ui.voiceInput.viewmodel.SpeechStatus
import com.zoho.invoice.ui.voiceInput.viewmodel.VoiceInputState
import com.zoho.invoice.ui.voiceInput.viewmodel.VoiceInputViewModel

/**
 * The voice screen's bottom bar: until something was recognised, the typed input with its send
 * button; the microphone button (asks for the microphone permission first) and, once something was
 * recognised, the proceed pill.
 */
@Composable
fun VoiceInputBottomBar(
    uiState: VoiceInputState,
    sharedState: VoiceFeatureUiState,
    viewModel: VoiceInputViewModel,
    context: Context,
    permissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
    onProceed: () -> Unit,
) {
    Column {
        // Typed input is offered only before results exist. On the result screen only the
        // microphone and proceed controls remain.
        if (!uiState.inResultScreen) KeyboardInputArea(viewModel, uiState.inputText)
        Row(
            modifier = Modifier.fillMaxWidth().padding(dimensionResource(R.dimen.zf_size_14dp)),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The microphone works only when recognition is usable and nothing is loading. This
            // one flag guards both branches of the tap below.
            val enabled = uiState.canUseVoiceRecognition && uiState.speechStatus !is SpeechStatus.Loading
            // The permission is checked on every tap rather than cached. Enabled and granted
            // toggles listening; enabled but not granted launches the RECORD_AUDIO request;
            // disabled does nothing. Icon and label switch together on isListening.
            IconLabelButton(
                icon = if (uiState.isListening) R.drawable.ic_timesheet_stop else R.drawable.ic_zb_sound,
                label = stringResource(if (uiState.isListening) R.string.zf_voice_stop else R.string.zf_voice_speak),
                onClick = {
                    val granted = ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
                    if (enabled && granted) viewModel.toggleListening() else if (enabled) permissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
                },
            )
            // The proceed pill appears only on the result screen and only with at least one item
            // or a non-null customer name. An empty customer string still counts as present.
            if (uiState.inResultScreen && (uiState.items.isNotEmpty() || uiState.customerName != null)) {
                // The pill is disabled while listening and shows its loading state while the
                // speech status is Loading.
                ProceedPill(
                    enabled = !uiState.isListening,
                    onClick = onProceed,
                    text = stringResource(R.string.zf_voice_proceed),
                    loading = uiState.speechStatus is SpeechStatus.Loading,
                )
            }
        }
    }
}

/**
 * The voice screen's body: while listening, what is being heard; once recognised, the customer
 * (unless only line items are spoken) and the item lines, each changeable by picking from its list
 * or created with the spoken name.
 */
@Composable
fun VoiceInputScreenContent(
    viewModel: VoiceInputViewModel,
    isBulkEntry: Boolean,
    uiState: VoiceInputState,
    onChangeCustomer: () -> Unit,
    onChangeItem: (Int) -> Unit,
    onCreateCustomer: (String) -> Unit,
    onCreateItem: (Int, String) -> Unit,
) {
    // Until results exist, only the listening view is drawn and the method returns early. That
    // view always gets CREATE_INVOICE mode here, whatever isBulkEntry says.
    if (!uiState.inResultScreen) {
        ListeningBody(uiState, VoiceInputLaunchMode.CREATE_INVOICE)
        return
    }
    // The as? cast yields null for every status except Failed, so the error line appears only for
    // a failure, above all the cards.
    val failed = uiState.speechStatus as? SpeechStatus.Failed
    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())
            .padding(horizontal = dimensionResource(R.dimen.zf_size_20dp)),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.zf_size_8dp)),
    ) {
        if (failed != null) ErrorMessage(failed.message)
        if (!isBulkEntry) {
            // The customer card is drawn even when customerName is null, showing an empty name.
            // Its create action then does nothing, because let skips null.
            val name = uiState.customerName
            EntityCard(
                VoiceEntity(
                    kind = EntityKind.Customer,
                    name = name.orEmpty(),
                    onFirstClick = onChangeCustomer,
                    onSecondClick = { name?.let(onCreateCustomer) },
                ),
                0,
            )
        }
        // The customer card takes position 0 and items take 1..n, in bulk entry too, where no card
        // 0 exists. Callbacks get the item's list index. For example, the third item is card 3 and
        // its change action calls onChangeItem(2).
        uiState.items.forEachIndexed { index, item ->
            EntityCard(
                VoiceEntity(
                    kind = EntityKind.Item,
                    name = item,
                    onFirstClick = { onChangeItem(index) },
                    onSecondClick = { onCreateItem(index, item) },
                ),
                index + 1,
            )
        }
    }
}
