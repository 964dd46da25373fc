/*
 * Wraps a button's label, enabled flag and click action so they can be built ahead of time and
 * rendered later by calling the object with a modifier.
 */
package com.zoho.invoice.compose.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource

import com.zoho.erp.retail.R
import app.theme4.AppColors

class SaveButtonContent(val text: String, val enabled: Boolean, val onClick: () -> Unit) {
    @Composable
    operator fun invoke(modifier: Modifier) {

        // `with(AppColors)` brings `getActionButtonColor` into scope as an extension on the
        // current colour scheme.
        val textColor = with(AppColors) { MaterialTheme.colorScheme.getActionButtonColor() }

        // The caller's modifier comes first, then full width, then padding, so the padding sits
        // inside the filled width.
        CustomButtonWithIconAndText(
            text = text,
            modifier = modifier
                .fillMaxWidth()
                .padding(dimensionResource(R.dimen.zf_size_10dp)),
            textColor = textColor,
            enabled = enabled,
            onClickAction = onClick
        )
    }
}
