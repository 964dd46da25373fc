/*
 * Draws the typing alternative to speech: a single-line text field and a send icon button in one
 * padded row. Each edit is written straight into the view model's state flow, and the field
 * displays only the inputText passed in. The caller must therefore feed that state's text back in,
 * or typing appears to do nothing.
 */
package com.zoho.invoice.ui.voiceInput.components.voiceInputBottomBar

import androidx.compose.foundation.SwitchingAction
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.x
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import com.zoho.erp.retail.R
import com.zoho.invoice.ui.voiceInput.viewmodel.VoiceInputViewModel
import kotlinx.coroutines.flow.update

/**
 * The text typed in place of speech ([inputText], the state's) and its send button (the arrow,
 * x's kind 3), which submits it as SwitchingAction's kind 16 does.
 */
@Composable
fun KeyboardInputArea(viewModel: VoiceInputViewModel, inputText: String) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = dimensionResource(R.dimen.zf_size_14dp)),
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.zf_size_8dp)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // update applies the copy against the latest state value and retries on contention, so an
        // edit does not overwrite fields changed by another writer at the same time.
        OutlinedTextField(
            value = inputText,
            onValueChange = { text -> viewModel._uiState.update { it.copy(inputText = text) } },
            modifier = Modifier.weight(1f),
            singleLine = true,
        )
        // The send tap hands over only the view model, never the field's text. Whatever is sent
        // reaches the view model solely through the state written by onValueChange above.
        IconButton(
            onClick = { SwitchingAction(viewModel, 16).invoke() },
            colors = IconButtonDefaults.iconButtonColors(containerColor = colorResource(R.color.zf_voice_action_blue)),
        ) {
            // The button's content is invoked with the current composer and change flags of 0.
            x(3).invoke(currentComposer, 0)
        }
    }
}
