/*
 * Jetpack Compose buttons for the app's screens: filled buttons that can show a progress
 * indicator, save buttons set in a bottom bar, text and icon buttons, and floating action buttons.
 * CustomButton is the shared core: commonButtonTextView and loaderSaveButton both build on it, and
 * its default content is the text overload of commonButtonTextView. Save buttons can sit in a
 * BottomAppBar that SaveButtonBackGround frames with a one-pixel top line from saveButtonBorder.
 * Most buttons read their defaults from MaterialTheme or colour and dimension resources, so they
 * must be called inside a theme.
 */
@file:JvmName("CustomButtonKt")

package com.zoho.invoice.compose.components

import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BottomAppBar
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.FloatingActionButtonElevation
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.material3.TextButton
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import app.theme4.AppColors
import com.zoho.erp.retail.R

/**
 * Draws a button's label with StyledText; a null textSizeSp becomes TextUnit.Unspecified rather
 * than a fixed size.
 */
@Composable
@JvmName("commonButtonTextView")
fun commonButtonTextView(
    text: String,
    textColor: Color,
    textSizeSp: TextUnit? = null,
    textStyle: TextStyle = MaterialTheme.typography.labelLarge
) {
    StyledText(text = text, color = textColor, fontSize = textSizeSp ?: TextUnit.Unspecified, style = textStyle)
}

/**
 * A filled button labelled [text], its letters spaced by [letterSpacing] (the promotion screens'
 * call to action); [onClick] runs on a tap.
 */
@Composable
fun commonButtonTextView(
    text: String,
    modifier: Modifier = Modifier,
    containerColor: Color = MaterialTheme.colorScheme.primary,
    contentColor: Color = MaterialTheme.colorScheme.secondary,
    shape: Shape = MaterialTheme.shapes.large,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    onClick: () -> Unit
) {
    // The letter spacing is merged into a copy of labelLarge, and everything else, such as the
    // transparent border and no progress, comes from CustomButton's defaults.
    CustomButton(
        text = text,
        modifier = modifier,
        containerColor = containerColor,
        contentColor = contentColor,
        shape = shape,
        textStyle = MaterialTheme.typography.labelLarge.copy(letterSpacing = letterSpacing),
        onClick = onClick
    )
}

/**
 * The save button with the navigation bar's insets applied (the default); it restarts through
 * [CustomOutlinedButtonLambda], which draws the full form with applyWindowInsets at its default.
 */
@Composable
@NonRestartableComposable
@JvmName("loaderSaveButton")
fun loaderSaveButton(
    modifier: Modifier = Modifier,
    text: String = stringResource(R.string.save),
    loading: Boolean,
    containerColor: Color = with(AppColors) { MaterialTheme.colorScheme.getActionButtonColor() },
    shape: Shape = MaterialTheme.shapes.large,
    showBorder: Boolean = true,
    contentPadding: PaddingValues = PaddingValues(vertical = dimensionResource(id = R.dimen.zf_size_13dp)),
    onClick: () -> Unit
) {
    // Opens a restart group by hand, so the annotation's non-restartable rule does not stop this
    // call from being recomposed on its own.
    val c = currentComposer
    c.startRestartGroup(0x4c5b7e21)
    // Forwards every argument to the full overload with applyWindowInsets fixed at true; the named
    // argument sits in its own position, so the later positional ones still match.
    loaderSaveButton(modifier, text, loading, containerColor, shape, showBorder, applyWindowInsets = true, contentPadding, onClick)
    // When the group must recompose, the registered scope runs CustomOutlinedButtonLambda with the
    // same arguments, the colour's packed bits as a Long, and two zero values.
    c.endRestartGroup()?.updateScope { composer, _ ->
        CustomOutlinedButtonLambda(modifier, text, loading, containerColor.value.toLong(), shape, showBorder, contentPadding, onClick, 0, 0).invoke(composer, 0)
    }
}

@Composable
@JvmName("loaderSaveButton")
fun loaderSaveButton(
    modifier: Modifier = Modifier,
    text: String = stringResource(R.string.save),
    loading: Boolean,
    containerColor: Color = with(AppColors) { MaterialTheme.colorScheme.getActionButtonColor() },
    shape: Shape = MaterialTheme.shapes.large,
    showBorder: Boolean = true,
    applyWindowInsets: Boolean = true,
    contentPadding: PaddingValues = PaddingValues(vertical = dimensionResource(id = R.dimen.zf_size_13dp)),
    onClick: () -> Unit
) {
    // Keeps the button above the navigation bar unless the caller's container already pads for it.
    val modifier = if (applyWindowInsets) modifier.windowInsetsPadding(WindowInsets.navigationBars) else modifier
    // Takes the modifier as a parameter, so one button body can get either the caller's modifier
    // or a bare Modifier, depending on who owns the insets and size.
    val loaderSaveButtonContent: @Composable (Modifier) -> Unit = { buttonModifier ->
        CustomButton(
            text = text,
            modifier = buttonModifier,
            containerColor = containerColor,
            contentPadding = contentPadding,
            showProgress = loading,
            shape = shape,
            onClick = onClick
        )
    }

    // With a border, the caller's modifier, including any inset padding, goes to the bar
    // container. Without one, it goes straight to the button.
    if (showBorder) {
        SaveButtonBackGround(modifier, backgroundColor = colorResource(id = R.color.white),
            borderColor = colorResource(id = R.color.zb_divider_color)) {
            // A bare Modifier here keeps the inset padding from being applied a second time inside
            // the bar.
            loaderSaveButtonContent(Modifier)
        }
    } else {
        loaderSaveButtonContent(modifier)
    }
}

/**
 * Wraps a Material3 Button with zero elevation when resting, pressed and focused. It draws a 1dp
 * border in borderColor, which is transparent by default and so invisible. While showProgress is
 * true, the button is disabled and a spinner sized by progressSize takes the place of content.
 */
@Composable
fun CustomButton(
    text: String,
    modifier: Modifier = Modifier,
    containerColor: Color = MaterialTheme.colorScheme.primary,
    contentColor: Color = MaterialTheme.colorScheme.secondary,
    borderColor: Color = Color.Transparent,
    contentPadding: PaddingValues = PaddingValues(dimensionResource(id = R.dimen.zf_size_13dp)),
    enabled: Boolean = true,
    showProgress: Boolean = false,
    shape: Shape = MaterialTheme.shapes.large,
    @DimenRes progressSize: Int = R.dimen.zf_size_5dp,
    textSizeSp: TextUnit? = null,
    textStyle: TextStyle = MaterialTheme.typography.labelLarge,
    content: @Composable () -> Unit = { commonButtonTextView(text, contentColor, textSizeSp, textStyle) },
    onClick: () -> Unit
) {

    // Only the container colour is overridden. contentColor reaches the screen through the default
    // text and the spinner colour, not through the button colours, so custom content must apply it
    // itself.
    val buttonColor = ButtonDefaults.buttonColors(
        containerColor = containerColor
    )

    // For example, enabled = true with showProgress = true gives a disabled button, so taps during
    // a save do not call onClick again.
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled && showProgress.not(),
        shape = shape,
        colors = buttonColor,
        elevation = ButtonDefaults.buttonElevation(
            defaultElevation = dimensionResource(id = R.dimen.zb_dimen_0dp),
            pressedElevation = dimensionResource(id = R.dimen.zb_dimen_0dp),
            focusedElevation = dimensionResource(id = R.dimen.zb_dimen_0dp)
        ),
        border = BorderStroke(dimensionResource(id = R.dimen.zb_size_1dp), borderColor),
        contentPadding = contentPadding
    ) {
        // While loading, a progress indicator replaces the button content
        if (showProgress) {
            // progressSize is a dimension resource id, not a Dp, and it defaults to zf_size_5dp.
            CircularProgressIndicator(
                modifier = Modifier.size(dimensionResource(id = progressSize)),
                color = contentColor
            )
        } else {
            content()
        }
    }
}

/**
 * A Button that is always enabled, with caller-given shape, elevation, padding and row content.
 * Like loaderSaveButton, it manages its own restart group despite being marked non-restartable.
 */
@NonRestartableComposable
@Composable
@JvmName("CustomTextActionButton")
fun CustomTextActionButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    shape: Shape,
    elevation: ButtonElevation?,
    containerColor: Color,
    contentPadding: PaddingValues,
    content: @Composable RowScope.() -> Unit
) {
    // The group opened here must be closed by endRestartGroup below, after the Button, or the
    // composer's group nesting breaks.
    val composer = currentComposer
    composer.startRestartGroup(1594922234)
    val buttonColor = ButtonDefaults.buttonColors(
        containerColor = containerColor
    )

    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = true,
        shape = shape,
        colors = buttonColor,
        elevation = elevation,
        contentPadding = contentPadding,
        content = content
    )
    // On recomposition, the scope calls CustomButtonLambda with the same arguments, the container
    // colour passed as its packed bits in a Long.
    composer.endRestartGroup()?.updateScope { c, _ ->
        CustomButtonLambda(onClick, modifier, shape, elevation, containerColor.value.toLong(), contentPadding, content as Function3<*, *, *, *>, 0).invoke(c, 0)
    }
}


/**
 * A text-only action: the row and the text each get their own clickable with the same onClick, and
 * the row centres the text vertically at its start.
 */
@Composable
@JvmName("customTextButton")
fun customTextButton(text: String,
                     modifier: Modifier = Modifier,
                     color: Color = MaterialTheme.colorScheme.onPrimary,
                     fontSize: TextUnit? = null, textModifier: Modifier = Modifier,
                     style: TextStyle = MaterialTheme.typography.labelLarge,
                     onClick: () -> Unit) {
    Row(modifier = modifier.clickable(onClick = onClick), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
        StyledText(
            text = text, color = color,
            modifier = textModifier.clickable(onClick = onClick), fontSize = fontSize ?: TextUnit.Unspecified, style = style
        )
    }
}

/**
 * A FloatingActionButton using the zb_fab_bg colour. Its content is whatever
 * TextLambdas.textLambda composes, called with the current composer and 0.
 */
@Composable
fun fabButton(
    modifier: Modifier = Modifier,
    elevation: FloatingActionButtonElevation = FloatingActionButtonDefaults.elevation(),
    onClick: () -> Unit
) {

    FloatingActionButton(containerColor = colorResource(id = R.color.zb_fab_bg), onClick = onClick,
        elevation = elevation,
        modifier = modifier) {
        TextLambdas.textLambda(currentComposer, 0)
    }
}

/**
 * Material3 shows only the icon when isExpanded is false and animates the text label in when it
 * becomes true. The icon comes from TextLambdas.buttonLambda.
 */
@Composable
fun extendedFab(
    modifier: Modifier = Modifier,
    text: String,
    shape: Shape = FloatingActionButtonDefaults.extendedFabShape,
    isExpanded: Boolean = true,
    elevation: FloatingActionButtonElevation = FloatingActionButtonDefaults.elevation(),
    onClick: () -> Unit
) {
    ExtendedFloatingActionButton(
        text = { StyledText(text = text) },
        icon = TextLambdas.buttonLambda as @Composable () -> Unit,
        onClick = onClick,
        shape = shape,
        containerColor = colorResource(id = R.color.zb_fab_bg),
        expanded = isExpanded,
        elevation = elevation,
        modifier = modifier)
}

// Its Java callers reach it by this name; the Color parameters would otherwise mangle it.
@JvmName("saveButton")
@Composable
fun saveButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    text: String = stringResource(R.string.save),
    backgroundColor: Color = colorResource(id = R.color.white),
    borderColor: Color = colorResource(id = R.color.zb_divider_color),
    decoration: SaveButtonDecoration? = SaveButtonDecoration.BOTTOM_BAR_BACK_GROUND,
    onClick: () -> Unit
) {
    // The padding adds 16dp on each side, 13dp above and 32dp below. The clip comes before
    // clickable, so the press ripple stays inside the 8dp rounded corners.
    val saveButtonContent: @Composable (Modifier) -> Unit = { boxModifier ->
        Box(
            modifier = boxModifier
                .padding(horizontal = 16.dp)
                .padding(top = 13.dp, bottom = 32.dp)
                .fillMaxWidth()
                .clip(RoundedCornerShape(dimensionResource(id = R.dimen.zb_size_8dp)))
                .clickable { if (enabled) onClick.invoke() },
            contentAlignment = Alignment.Center
        ) {
            // The label uses the theme's action button colour whatever the backgroundColor, and
            // its 13dp vertical padding sets the tap area's height.
            StyledText(text = text,
                color = with(AppColors) { MaterialTheme.colorScheme.getActionButtonColor() },
                modifier = Modifier.padding(vertical = 13.dp)
            )
        }
    }

    // BOTTOM_BAR_BACK_GROUND, the default, wraps the button in a filled bar with a top line.
    // LINE_BACKGROUND draws only the top line on the caller's modifier. Null or any other value
    // draws the plain button.
    if (decoration == SaveButtonDecoration.BOTTOM_BAR_BACK_GROUND) {
        // backgroundColor fills both the outer modifier and the bar container, so the area behind
        // the bar's own padding gets the same colour.
        SaveButtonBackGround(modifier = modifier.background(backgroundColor), backgroundColor, borderColor) {saveButtonContent(Modifier)}
    } else {
        val borderModifier: Modifier = if (decoration == SaveButtonDecoration.LINE_BACKGROUND) {
            modifier.saveButtonBorder()
        } else {
            modifier
        }
        // In the line and plain cases, the caller's modifier goes on the Box itself, ahead of its
        // padding and clip.
        saveButtonContent(borderModifier)

    }
}

/**
 * A BottomAppBar in backgroundColor, with a one-pixel top line in borderColor drawn by
 * saveButtonBorder; the content is laid out in the bar's row.
 */
@Composable
private fun SaveButtonBackGround(
    modifier: Modifier, backgroundColor: Color,
    borderColor: Color, content: @Composable RowScope.() -> Unit
) {
    BottomAppBar(
        modifier = modifier.saveButtonBorder(borderColor),
        containerColor = backgroundColor,
        content = content
    )
}

/**
 * drawBehind paints under the content and takes no layout space. The stroke width of 1f is one
 * pixel, not one dp, so it stays hairline on every density. The function is composable only
 * because its default colour is read with colorResource.
 */
@Composable
fun Modifier.saveButtonBorder(borderColor: Color = colorResource(id = R.color.zb_divider_color)): Modifier {
    return drawBehind { drawLine(borderColor, Offset(0f, 0f), Offset(size.width, 0f), 1f) }
}

/**
 * A full button with [text]: filled with [backgroundColor] when [isPrimary], else outlined in it
 * on a clear background. It does nothing while [isButtonEnabled] is false.
 */
@Composable
fun customButton(
    onClick: () -> Unit,
    text: String,
    modifier: Modifier = Modifier,
    backgroundColor: Color = with(AppColors) { MaterialTheme.colorScheme.getActionButtonColor() },
    textColor: Color = Color.White,
    isButtonEnabled: Boolean = true,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    shape: Shape = MaterialTheme.shapes.large,
    isPrimary: Boolean = true,
    style: TextStyle = MaterialTheme.typography.labelLarge
) {
    // With isPrimary, the fill is backgroundColor, the text is textColor and there is no border.
    // Without it, the fill is transparent, and both the text and a 1dp border use backgroundColor.
    // For example, backgroundColor blue with isPrimary false gives a blue outline with blue text.
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = isButtonEnabled,
        shape = shape,
        colors = ButtonDefaults.buttonColors(
            containerColor = if (isPrimary) backgroundColor else Color.Transparent,
            contentColor = if (isPrimary) textColor else backgroundColor
        ),
        border = if (isPrimary) null else BorderStroke(dimensionResource(id = R.dimen.zb_size_1dp), backgroundColor),
        contentPadding = contentPadding
    ) {
        StyledText(text = text, color = if (isPrimary) textColor else backgroundColor, style = style)
    }
}

/**
 * A flat button: the drawable [icon] (when given) before [text] in [textColor]. It does nothing
 * while [enabled] is false.
 */
@Composable
fun CustomButtonWithIconAndText(
    text: String,
    modifier: Modifier = Modifier,
    textColor: Color = with(AppColors) { MaterialTheme.colorScheme.getActionButtonColor() },
    @DrawableRes icon: Int? = null,
    enabled: Boolean = true,
    onClickAction: () -> Unit
) {
    // TextButton applies enabled itself, so a disabled button neither calls onClickAction nor
    // shows a press.
    TextButton(onClick = onClickAction, modifier = modifier, enabled = enabled) {
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Center) {
            // A null icon leaves only the text. When an icon is given, it is tinted with textColor
            // so it matches the label.
            if (icon != null) {
                IconButton(icon = icon, colorFilter = ColorFilter.tint(textColor))
            }
            StyledText(text = text, color = textColor, style = MaterialTheme.typography.labelLarge)
        }
    }
}
