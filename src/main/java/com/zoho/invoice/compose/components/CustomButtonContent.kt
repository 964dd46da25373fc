/*
 * Renders a button's inner content. When showProgress is set, a spinner tinted progressColor and a
 * gap come first, then the caller's content inside the button's row.
 */
package com.zoho.invoice.compose.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource

import com.zoho.erp.retail.R

/**
 * Content of a button: an optional progress indicator followed by the given content.
 */
class CustomButtonContent(
    val showProgress: Boolean,
    val content : @Composable () -> Unit,
    val progressColor: Color
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        // When showProgress is false nothing is drawn before content, so the button shows only its
        // content.
        if (showProgress) {
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The spinner is sized from the 22dp dimension resource, and the 20dp spacer keeps
                // it apart from the content that follows.
                CircularProgressIndicator(modifier = Modifier.size(dimensionResource(id = R.dimen.zb_dimen_22dp)), color = progressColor)
                Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.zb_dimen_20dp)))
            }
        }
        // Content is drawn in both cases, so while loading, the label stays after the spinner
        // instead of being replaced by it.
        content()
    }
}
