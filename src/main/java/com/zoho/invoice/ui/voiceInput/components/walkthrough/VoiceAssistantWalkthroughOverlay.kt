package com.zoho.invoice.ui.voiceInput.components.walkthrough

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import com.zoho.erp.retail.R
import com.zoho.invoice.genai.ModelStatus
import com.zoho.invoice.ui.voiceInput.VoiceInputState

/**
 * The walkthrough's two stages over a dark backdrop: first the feature and its privacy notice
 * (Continue requests the model download, Maybe later dismisses), then the setup status with its
 * action (download, progress, or going on with the feature through [onAccept]). A user who already
 * turned the feature on, or whose download began, starts at the second stage. [onSettings] is
 * not offered here (the walkthrough is reached from the settings).
 */
@Composable
fun VoiceAssistantWalkthroughOverlay(
    modifier: Modifier,
    isVisible: Boolean,
    isVoiceEnabled: Boolean,
    modelStatus: ModelStatus,
    download: VoiceInputState,
    onDownload: () -> Unit,
    onAccept: () -> Unit,
    onSettings: (() -> Unit)?,
    onDismiss: (() -> Unit)?,
) {
    var isStageComplete by rememberSaveable { mutableStateOf(isVoiceEnabled || download !is VoiceInputState.NotDownloaded) }
    val bottomSheetFullVisibility = remember { mutableStateOf(true) }
    AnimatedVisibility(visible = isVisible, enter = fadeIn(), exit = fadeOut()) {
        Column(modifier = modifier.background(Color(0xFF001630))) {
            Box(modifier = Modifier.weight(1f)) {
                VoiceAssistantWalkthroughContent(modelStatus, download, Modifier)(isStageComplete)
            }
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White)
                    .padding(dimensionResource(R.dimen.zf_size_16dp)),
            ) {
                WalkthroughContent(
                    isStageComplete = isStageComplete,
                    onContinue = {
                        isStageComplete = true
                        onDownload()
                    },
                    onMaybeLater = { onDismiss?.invoke() },
                    modelStatus = modelStatus,
                    voiceState = download,
                    isVoiceEnabled = isVoiceEnabled,
                    onSettings = {
                        if (resolveSetupPhase(modelStatus, download) == VoiceSetupPhase.Ready) onAccept() else onDownload()
                    },
                    onSecondaryAction = { onDismiss?.invoke() },
                    bottomSheetFullVisibility = bottomSheetFullVisibility,
                )
            }
        }
    }
}
