package com.zoho.finance.module.custommodule.details.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import com.zoho.erp.retail.R
import com.zoho.finance.core.ui.components.AppText

/**
 * Shows the snackbar action label as text; a null label shows an empty string.
 */
class SnackbarActionButtonContent(val snackbarData: SnackbarData) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        // When the changed bits report nothing new and the composer allows skipping, the body is
        // skipped to the group end.
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            if (isTraceInProgress()) traceEventStart(916933436, changed, -1, "com.zoho.finance.module.custommodule.details.ui.ComposableSingletons\$CustomModuleDetailScreenKt.lambda\$464914716.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CustomModuleDetailScreen.kt:535)")
            val actionLabel = snackbarData.visuals.actionLabel
            AppText(0, 0, 1010, colorResource(R.color.zb_cm_view_pdf_text_color, composer, 0), 0L, 0L, composer, null, null, TextAlign.Start, null, actionLabel ?: "")
            if (isTraceInProgress()) traceEventEnd()
        } else composer.skipToGroupEnd()
    }
}
