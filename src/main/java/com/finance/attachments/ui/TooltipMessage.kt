package com.finance.attachments.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.zoho.erp.retail.R

/**
 * The text of the attachments section's info tooltip: the standard one, or the screen's own text
 * (the attachments state's tooltipMessageStandard) when it differs from the standard.
 */
object TooltipMessage {

    val StandardAttachmentLimitTooltipMessage: String
        @Composable get() = stringResource(R.string.zf_attachment_required)

    fun CustomAttachmentLimitTooltipMessage(message: String): String = message
}
