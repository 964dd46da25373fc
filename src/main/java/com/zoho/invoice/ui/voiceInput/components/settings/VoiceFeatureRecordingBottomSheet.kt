package com.zoho.invoice.ui.voiceInput.components.settings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.zoho.erp.retail.R

/**
 * Shown while voice input is being opened (the short wait before the voice input screen starts);
 * it goes away with the launch, so it cannot be dismissed by the user.
 */
@Composable
fun VoiceFeatureRecordingBottomSheet() {
    ModalBottomSheet(
        onDismissRequest = {},
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true, confirmValueChange = { false }),
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(dimensionResource(R.dimen.zf_size_24dp)),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            CircularProgressIndicator(color = colorResource(R.color.zf_voice_action_blue))
            Text(
                text = stringResource(R.string.zf_voice_walkthrough_assistance_title),
                modifier = Modifier.padding(top = dimensionResource(R.dimen.zf_size_16dp)),
            )
        }
    }
}
