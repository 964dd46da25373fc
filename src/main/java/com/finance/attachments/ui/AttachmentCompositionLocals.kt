/*
 * Supplies a composition local whose default is the AttachmentLimitPolicy object, used wherever no
 * provider overrides it.
 */
package com.finance.attachments.ui

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

object AttachmentCompositionLocals {

    val LocalAttachmentState: ProvidableCompositionLocal<AttachmentLimitPolicy> =
        compositionLocalOf { AttachmentLimitPolicy }
}
