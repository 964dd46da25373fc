package com.zoho.invoice.modules.common.list

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.zoho.invoice.ui.voiceInput.VoiceFeatureUiState
import com.zoho.invoice.ui.voiceInput.VoiceInputState

/**
 * The voice feature's strip on the invoice list: while the on-device model downloads it shows the
 * download's progress (indeterminate until the size is known); otherwise it shows nothing.
 */
@Composable
fun GenericVoiceFeatureComposeScreen(uiState: VoiceFeatureUiState) {
    val download = uiState.download
    if (!uiState.enabled || download !is VoiceInputState.Downloaded) return
    if (download.totalBytes > 0) {
        LinearProgressIndicator(
            progress = { (download.downloadedBytes.toFloat() / download.totalBytes).coerceIn(0f, 1f) },
            modifier = Modifier.fillMaxWidth(),
        )
    } else {
        LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
    }
}
