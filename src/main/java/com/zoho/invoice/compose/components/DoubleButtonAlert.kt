package com.zoho.invoice.compose.components

import androidx.compose.runtime.Composable

/**
 * An alert with a title and two buttons (CustomDialogBoxWithTwoButtons): the positive one, which
 * also answers back press and outside taps, and the negative one.
 */
@Composable
fun DoubleButtonAlert(
    title: String,
    positiveButtonText: String,
    negativeButtonText: String,
    positiveButtonClick: () -> Unit,
    negativeButtonClick: () -> Unit,
) {
    CustomDialogBoxWithTwoButtons(
        message = title,
        positiveButtonText = positiveButtonText,
        onPositiveClick = positiveButtonClick,
        negativeButtonText = negativeButtonText,
        onNegativeClick = negativeButtonClick,
    )
}
