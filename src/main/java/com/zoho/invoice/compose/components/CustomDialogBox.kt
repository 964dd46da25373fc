/*
 * Builds the app's dialog and bottom-sheet UI in Compose, with one classic-View entry point.
 * BaseDialogBox wraps any content in a white titled card through DialogContent, and
 * SingleButtonDialogBox and DoubleButtonDialogBox fill that card with their buttons.
 * BaseAlertDialogBox instead hands its title, message and buttons to BaseAlertDialogContent,
 * replacing missing texts and callbacks with empty ones. showInfoBottomSheet hosts
 * InfoBottomSheetBody in a ComposeView inside a Material BottomSheetDialog and adjusts the sheet
 * once it is shown.
 */
package com.zoho.invoice.compose.components

import android.content.Context
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zoho.erp.retail.R
import com.zoho.finance.util.DensityUtils

/**
 * Reads four colors from resources during composition, so it can only be called from a composable;
 * the argument order must match AlertDialogButtonStyle's constructor.
 */
@Composable
fun defaultAlertDialogButtonStyle(): AlertDialogButtonStyle = AlertDialogButtonStyle(
    colorResource(R.color.zb_action_button_bg),
    colorResource(R.color.zb_white),
    colorResource(R.color.zb_negative_button_color),
    colorResource(R.color.zb_primary_text)
)

/**
 * Turning off usePlatformDefaultWidth lets the card's width come from DialogContent's fillMaxWidth
 * and outer padding. A dismiss request from a back press or an outside tap does nothing when
 * onDismiss is null, because of the safe call.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BaseDialogBox(
    text: String,
    showDialog: Boolean = true,
    onDismiss: (() -> Unit)?,
    content: @Composable () -> Unit,
) {
    BasicAlertDialog(
        onDismissRequest = { onDismiss?.invoke() },
        properties = DialogProperties(usePlatformDefaultWidth = false, dismissOnBackPress = true),
        content = {
            DialogContent(content, text)
        },
    )
}

/**
 * Dismissing the dialog runs the same callback as the button, so the caller sees one outcome
 * however the dialog closes. SingleButtonDialogContent returns a composable lambda, and the
 * trailing () invokes it inside this content.
 */
@Composable
fun SingleButtonDialogBox(
    dialogText: String,
    positiveTextButton: String,
    showDialog: Boolean = true,
    positiveTextButtonClicked: () -> Unit
) {
    BaseDialogBox(
        text = dialogText,
        onDismiss = positiveTextButtonClicked,
        content = {
            SingleButtonDialogContent(positiveTextButton, positiveTextButtonClicked)()
        }
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
@JvmName("BaseAlertDialogBox")
fun BaseAlertDialogBox(
    modifier: Modifier = Modifier,
    titleColor: Color,
    title: String,
    message: String,
    content: (@Composable () -> Unit)? = null,
    onDismiss: () -> Unit,
    secondaryButtonText: String?=null,
    primaryButtonText: String?=null,
    onSecondaryClick: (() -> Unit)?=null,
    onPrimaryClick: (() -> Unit)?=null,
    buttonStyle : AlertDialogButtonStyle = defaultAlertDialogButtonStyle(),

    ) {
    BasicAlertDialog(
        onDismissRequest = onDismiss,
        modifier = modifier
    ) {
        BaseAlertDialogContent(
            headerContent = content,
            title = title,
            titleColor = titleColor,
            subtitle = message,
            buttonColors = buttonStyle,
            primaryButtonText = primaryButtonText ?: "",
            onPrimaryClick = onPrimaryClick ?: {},
            onDismiss = onDismiss,
            secondaryButtonText = secondaryButtonText ?: "",
            onSecondaryClick = onSecondaryClick ?: {},
        )
    }
}

/**
 * The title becomes the card's heading and the message goes in the body. The cancel button appears
 * only when negativeButtonClicked is non-null. onDismiss defaults to an empty lambda, and passing
 * null has the same effect through BaseDialogBox.
 */
@Composable
fun DoubleButtonDialogBox(
    title: String,
    message : String,
    positiveButtonText: String,
    positiveTextButtonClicked : () -> Unit,
    negativeButtonClicked: (() -> Unit) ? = null,
    onDismiss: (() -> Unit)? = {}
){
    BaseDialogBox(
        text = title,
        onDismiss = onDismiss,
        content = {
            ComponentContent(message, positiveButtonText, positiveTextButtonClicked, negativeButtonClicked)
        }
    )
}

/**
 * Back presses and outside taps cannot close this dialog, so actionButtonClicked is the only way
 * out. The explicit restart group registers a scope that, when Compose restarts it, calls
 * MessageActionLambda with the same four arguments.
 */
@NonRestartableComposable
@Composable
fun SingleButtonDialogWithTitle(
    title: String,
    message : String,
    actionButtonText: String,
    actionButtonClicked : () -> Unit
) {
    val composer = currentComposer
    composer.startRestartGroup(408757437)
    Dialog(
        onDismissRequest = actionButtonClicked,
        properties = DialogProperties(
            dismissOnBackPress = false, dismissOnClickOutside = false, usePlatformDefaultWidth = false
        ),
        content = {
            SingleButtonDialogContent2(title, message, actionButtonText, actionButtonClicked)
        }
    )
    composer.endRestartGroup()?.updateScope { c, _ ->
        MessageActionLambda(title, message, actionButtonText, actionButtonClicked, 0).invoke(c, 0)
    }
}

/**
 * RowScope is passed in so weight() can be applied to the button. Buttons given the same 0.1f
 * weight in one row split its free width evenly, for example two buttons each take half.
 */
@Composable
@JvmName("DialogButton")
fun DialogButton(
    context: RowScope,
    backgroundColor: Color,
    buttonText: String,
    textColor: Color,
    onClick: () -> Unit,
) {
    with(context) {
        customButton(
            text = buttonText,
            modifier = Modifier
                .padding(vertical = dimensionResource(R.dimen.zb_dimen_5dp))
                .weight(0.1f),
            backgroundColor = backgroundColor,
            textColor = textColor,
            onClick = onClick
        )
    }
}

/**
 * Needs a classic View Context instead of a composition. The ComposeView is set as the content
 * view before show(), and the show listener is registered before show() so that it runs once the
 * sheet's view exists.
 */
fun showInfoBottomSheet(
    context: Context,
    webUrl: String,
    onLinkClick: () -> Unit,
    title: String? = null,
    message: String? = null,
    buttonText: String? = null
) {
    val dialog = BottomSheetDialog(context)
    val container = ComposeView(context).apply {
        // Ties the composition's disposal to the lifecycle of the view tree the dialog is attached
        // to.
        setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        setBackgroundResource(R.drawable.bg_info_bottom_sheet)
        // The sheet's content in the app's theme: the body, its button closing the dialog.
        setContent(BottomSheetContentLambda(webUrl, dialog, onLinkClick, title, message, buttonText) as @Composable () -> Unit)
    }
    dialog.setContentView(container)

    // The design_bottom_sheet view can only be looked up after the dialog is shown, so the sheet
    // is adjusted here. If the lookup returns null, the sheet keeps Material's defaults.
    dialog.setOnShowListener {
        val bottomSheet =
            dialog.findViewById<android.view.View>(
                com.google.android.material.R.id.design_bottom_sheet
            )
        bottomSheet?.apply {
            // A transparent sheet lets the bg_info_bottom_sheet drawable on the ComposeView show
            // through. WRAP_CONTENT sizes the sheet to the body.
            setBackgroundColor(android.graphics.Color.TRANSPARENT)
            (layoutParams as? ViewGroup.LayoutParams)?.height =
                ViewGroup.LayoutParams.WRAP_CONTENT
            val behavior = dialog.behavior
            // The sheet opens collapsed. Being hideable lets a swipe down close it.
            behavior.state = BottomSheetBehavior.STATE_COLLAPSED
            behavior.isHideable = true
        }
    }
    dialog.show()
}

/**
 * The title and the message are each drawn only when non-null and not blank, and each one adds its
 * own spacer. The button always shows; it falls back to the zb_pos_got_it string when buttonText
 * is null.
 */
@Composable
fun InfoBottomSheetBody(
    webUrl: String,
    onConfirm: () -> Unit,
    onLinkClick: () -> Unit,
    title: String? = null,
    message: String? = null,
    buttonText: String? = null,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(dimensionResource(R.dimen.zb_dimen_24dp)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The icon is drawn after the 48dp circle image, so it sits centered on top at 26dp.
        Box(modifier = Modifier.size(48.dp), contentAlignment = Alignment.Center) {
            Image(
                painter = painterResource(R.drawable.zb_alert_circle_bg),
                contentDescription = null,
                modifier = Modifier.fillMaxSize()
            )
            Image(
                painter = painterResource(R.drawable.ic_alert_circle),
                contentDescription = null,
                modifier = Modifier.size(26.dp)
            )
        }
        if (!title.isNullOrBlank()) {
            VerticalSpacer(R.dimen.zb_dimen_20dp)
            StyledText(
                text = title,
                color = colorResource(R.color.zb_tax_web_info_title_color),
                fontSize = MaterialTheme.typography.headlineMedium.fontSize,
                textAlign = TextAlign.Center
            )
        }
        if (!message.isNullOrBlank()) {
            // The web URL inside the message is tagged so it can be styled and clicked.
            val annotatedMessage = buildAnnotatedString {
                // Only the first occurrence of webUrl is tagged. For example, with the message
                // "See x.io now" and the URL "x.io", urlStartIndex is 4, so "See " is appended
                // plain, "x.io" is appended bold, blue and tagged, and substring(8) appends "
                // now". If the URL is not found, the whole message is appended plain.
                val urlStartIndex = message.indexOf(webUrl)
                if (urlStartIndex >= 0) {
                    append(message.substring(0, urlStartIndex))
                    pushStringAnnotation(tag = "URL", annotation = webUrl)
                    withStyle(
                        style = SpanStyle(
                            color = colorResource(R.color.blue),
                            fontWeight = FontWeight.Bold
                        )
                    ) {
                        append(webUrl)
                    }
                    // pop() closes the URL annotation so the text after the URL is not clickable.
                    pop()
                    append(message.substring(urlStartIndex + webUrl.length))
                } else {
                    append(message)
                }
            }
            VerticalSpacer(R.dimen.zb_dimen_12dp)
            ClickableText(
                text = annotatedMessage,
                modifier = Modifier.fillMaxWidth().padding(horizontal = dimensionResource(R.dimen.zb_dimen_16dp)),
                style = TextStyle(
                    color = colorResource(R.color.zb_tax_web_info_message_color),
                    fontSize = MaterialTheme.typography.bodyMedium.fontSize,
                    fontFamily = FontFamily(DensityUtils.getTypeface(DensityUtils.getFontType())!!),
                    textAlign = TextAlign.Center,
                    lineHeight = 24.sp
                ),
                onClick = { annotatedMessage.getStringAnnotations(tag = "URL", start = it, end = it)
                    .firstOrNull()?.let { onLinkClick() } }
            )
        }
        VerticalSpacer(R.dimen.zb_dimen_28dp)
        Button(
            onClick = onConfirm,
            modifier = Modifier.fillMaxWidth().height(56.dp),
            shape = RoundedCornerShape(50),
            colors = ButtonDefaults.buttonColors(
                containerColor = Color(0xFF111338),
                contentColor = colorResource(R.color.zb_white)
            ),
            content = {
                Text(
                    text = buttonText ?: stringResource(R.string.zb_pos_got_it),
                    fontSize = dimensionResource(R.dimen.zb_dimen_16dp).value.sp,
                    fontWeight = FontWeight.Bold
                )
            }
        )
    }
}

/** A dialog's card: [text] as its title above [content]. */
@Composable
private fun DialogContent(content: @Composable () -> Unit, text: String) {
    // The first padding leaves a margin outside the white rounded background, and the second
    // padding insets the title and content inside it. Swapping the order would change which area
    // gets painted.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(dimensionResource(R.dimen.zb_dimen_16dp))
            .background(colorResource(R.color.zb_white), RoundedCornerShape(dimensionResource(R.dimen.zb_dimen_10dp)))
            .padding(dimensionResource(R.dimen.zb_dimen_16dp)),
        verticalArrangement = Arrangement.Top
    ) {
        StyledText.titleText(message = text, textAlign = TextAlign.Start)
        content()
    }
}

/** A two-button dialog's body: [message], then cancel (when [onNegative] is given) and the positive button. */
@Composable
private fun ComponentContent(
    message: String,
    positiveButtonText: String,
    onPositive: () -> Unit,
    onNegative: (() -> Unit)?
) {
    // The buttons sit at the end of a full-width row, with the cancel button before the positive
    // one and separated from it by end padding.
    Column(modifier = Modifier.fillMaxWidth()) {
        StyledText.messageText(
            message = message,
            modifier = Modifier.padding(vertical = dimensionResource(R.dimen.zf_size_12dp)),
            textAlign = TextAlign.Start
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End
        ) {
            if (onNegative != null) {
                customTextButton(
                    text = stringResource(android.R.string.cancel),
                    modifier = Modifier.padding(end = dimensionResource(R.dimen.zb_dimen_15dp)),
                    color = colorResource(R.color.blue),
                    onClick = onNegative
                )
            }
            customTextButton(text = positiveButtonText, color = colorResource(R.color.blue), onClick = onPositive)
        }
    }
}
