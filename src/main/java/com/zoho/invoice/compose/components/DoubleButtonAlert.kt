package com.zoho.invoice.compose.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import com.zoho.erp.retail.R

/**
 * An alert with a title and two buttons: the positive (primary) one, which also answers back
 * press and outside taps, and the negative (secondary) one.
 */
@Composable
fun DoubleButtonAlert(
    title: String,
    positiveButtonText: String,
    negativeButtonText: String,
    positiveButtonClick: () -> Unit,
    negativeButtonClick: () -> Unit,
) {
    BaseAlertDialogBox(
        titleColor = colorResource(R.color.zb_black),
        title = title,
        message = "",
        onDismiss = positiveButtonClick,
        primaryButtonText = positiveButtonText,
        onPrimaryClick = positiveButtonClick,
        secondaryButtonText = negativeButtonText,
        onSecondaryClick = negativeButtonClick,
    )
}
