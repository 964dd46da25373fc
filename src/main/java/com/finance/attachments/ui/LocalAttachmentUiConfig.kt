package com.finance.attachments.ui

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import uicomponents.AttachmentUiConfig

/** The attachment UI configuration of the enclosing screen; null where no screen provides one. */
val LocalAttachmentUiConfig: ProvidableCompositionLocal<AttachmentUiConfig?> = compositionLocalOf { null }
