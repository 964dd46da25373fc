/*
 * Supplies the content of the snackbar action button: the action label as start-aligned text, or
 * empty text when the snackbar has no action label. Invoking the class forwards the row scope,
 * composer and change flags to the wrapped composable.
 */
package com.zoho.finance.module.custommodule.details.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import com.zoho.erp.retail.R
import com.zoho.finance.core.ui.components.AppText

class SnackbarActionButtonContent(val snackbarData: SnackbarData) : (RowScope, Composer, Int) -> Unit {

    /**
     * The label is read from the snackbar visuals each time this composes.
     */
    private val content: @Composable RowScope.() -> Unit = {
        val actionLabel = snackbarData.visuals.actionLabel
        AppText(
            text = actionLabel ?: "",
            textAlign = TextAlign.Start,
            color = colorResource(R.color.zb_cm_view_pdf_text_color)
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        // A composable lambda takes the composer and change flags as extra arguments on the JVM
        (content as (RowScope, Composer, Int) -> Unit)(scope, composer, changed)
    }
}
