package com.zoho.invoice.modules.taxRegistration.components.kotlin.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import com.zoho.erp.retail.R
import com.zoho.invoice.compose.components.editTextFieldWithLabel

/**
 * A labelled value that cannot be typed into; with [onClick] and [enabled] a tap runs it (the
 * text field itself is disabled, so the tap reaches the row).
 */
@Composable
fun ValueRow(label: String, value: String, enabled: Boolean, onClick: (() -> Unit)?) {
    editTextFieldWithLabel(
        modifier = Modifier
            .fillMaxWidth()
            .then(if (onClick != null) Modifier.clickable(enabled = enabled, onClick = onClick) else Modifier),
        label = label,
        value = value,
        enabled = false,
    )
}

/** A labelled date, shown as [hint] until one is picked; a tap runs [onClick] while [enabled]. */
@Composable
fun DateField(label: String, value: String, hint: String, enabled: Boolean, onClick: () -> Unit) {
    editTextFieldWithLabel(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(enabled = enabled, onClick = onClick),
        label = label,
        value = value,
        hint = hint,
        enabled = false,
        trailingIcon = { Icon(Icons.Filled.DateRange, contentDescription = null) },
    )
}

/** The sheet's confirm button: full width, a spinner in place of [text] while [isLoading]. */
@Composable
fun ConfirmActionButton(text: String, onClick: () -> Unit, enabled: Boolean, isLoading: Boolean) {
    Button(
        onClick = onClick,
        modifier = Modifier
            .fillMaxWidth()
            .height(dimensionResource(R.dimen.dp_48)),
        enabled = enabled,
        shape = RoundedCornerShape(dimensionResource(R.dimen.zb_dimen_10dp)),
        colors = ButtonDefaults.buttonColors(
            containerColor = colorResource(R.color.zb_notification_color),
            contentColor = colorResource(R.color.white),
        ),
    ) {
        if (isLoading) {
            CircularProgressIndicator(
                modifier = Modifier.size(dimensionResource(R.dimen.zb_dimen_20dp)),
                color = colorResource(R.color.white),
            )
        } else {
            Text(text)
        }
    }
}
