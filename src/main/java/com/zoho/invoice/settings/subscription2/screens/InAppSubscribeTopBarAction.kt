package com.zoho.invoice.settings.subscription2.screens

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import com.zoho.erp.retail.R

/** The subscribe home page's top-bar action: restore purchase (as the older subscription screen's menu offers). */
@Composable
fun InAppSubscribeTopBarAction(onClick: () -> Unit) {
    TextButton(onClick = onClick) {
        Text(text = stringResource(R.string.restore_purchase), color = colorResource(R.color.primary_theme_color))
    }
}
