/*
 * Draws the body of a two-button alert dialog as a rounded, padded card: an optional header slot,
 * a title, a subtitle and a row of two buttons. Callers supply all text, the title color and an
 * AlertDialogButtonStyle, and pass in the click callbacks. Each button runs its own callback first
 * and onDismiss second, so the caller's action always happens before the dialog is told to close.
 * The composable holds no state; every value comes from its parameters or from resources.
 */
package com.zoho.invoice.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.sp
import com.zoho.erp.retail.R

@Composable
fun BaseAlertDialogContent(
    headerContent: (@Composable () -> Unit)? = null,
    title: String,
    titleColor: Color,
    subtitle: String,
    buttonColors: AlertDialogButtonStyle,
    primaryButtonText: String,
    onPrimaryClick: () -> Unit,
    onDismiss: () -> Unit,
    secondaryButtonText: String,
    onSecondaryClick: () -> Unit
) {
    // Background is applied before padding, so the rounded card color extends under the 16dp inner
    // padding rather than sitting only behind the content.
    Column(
        modifier = Modifier
            .background(
                colorResource(id = R.color.zb_setting_body),
                RoundedCornerShape(dimensionResource(id = R.dimen.zb_dimen_10dp))
            )
            .fillMaxWidth()
            .padding(dimensionResource(id = R.dimen.zb_dimen_16dp)),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        // When headerContent is null nothing is drawn here, and the title becomes the first child.
        headerContent?.invoke()

        StyledText.titleText(
            message = title,
            fontColor = titleColor,
        )

        StyledText.messageText(
            modifier = Modifier.padding(vertical = dimensionResource(id = R.dimen.zf_size_13dp)),
            message = subtitle,
            fontColor = colorResource(id = R.color.privacy_policy_logo_color),
            lineHeight = 20.sp,
        )

        Row(
            modifier = Modifier
                .padding(vertical = dimensionResource(id = R.dimen.zf_size_3dp))
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.Top
        ) {
            // Uses the negative color pair from buttonColors; its click runs onPrimaryClick, then
            // onDismiss.
            DialogButton(
                context = this,
                buttonText = primaryButtonText,
                backgroundColor = buttonColors.negativeButtonBackground,
                textColor = buttonColors.negativeButtonTextColor,
                onClick = {
                    onPrimaryClick()
                    onDismiss()
                }
            )
            // Uses the positive color pair; SpaceAround gives each of the two buttons equal space
            // on both sides.
            DialogButton(
                context = this,
                buttonText = secondaryButtonText,
                backgroundColor = buttonColors.positiveButtonBackground,
                textColor = buttonColors.positiveButtonTextColor,
                onClick = {
                    onSecondaryClick()
                    onDismiss()
                }
            )
        }
    }
}
