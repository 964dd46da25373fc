package com.zoho.invoice.ui.voiceInput.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.zoho.erp.retail.R

/** Fixed composable pieces of the voice screens' feedback sheet. */
object VoiceScreenComposables {

    /** The feedback text field's placeholder. */
    val feedbackPlaceholder: @Composable () -> Unit = {
        Text(stringResource(R.string.zf_voice_feedback_placeholder))
    }

    /** The send button's label. */
    val buttonContent: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.zf_voice_feedback_send))
    }
}
