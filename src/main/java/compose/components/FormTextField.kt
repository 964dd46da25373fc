/*
 * Compose form parts: a label over an input field, an outlined text field for one or many lines,
 * an amount field with an optional currency chip, the chip itself, and a full-width action button.
 * The layout functions put labelTextView above a field and wrap the nullable change callback in a
 * lambda that calls it through ?.invoke, so a null callback turns edits into no-ops. The caller
 * owns the text: each field draws the value passed in and reports edits through the callback.
 * multiLineInputView hands off to inputView with no line limit, while the amount field keeps its
 * own TextFieldValue so the cursor stays put between edits.
 */
@file:JvmName("EditTextComponents")

package compose.components

import android.util.TypedValue
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import com.zoho.erp.retail.R
import com.zoho.finance.core.ui.components.ErrorText
import com.zoho.finance.core.ui.components.clipToRoundedCorner
import com.zoho.invoice.compose.components.CustomText
import com.zoho.invoice.compose.components.LabelText
import com.zoho.invoice.compose.components.customButton
import textsizes.DimensionResources

/**
 * Draws text in a rounded, tinted box. The order of the two paddings matters: the end padding
 * comes before the background, so it spaces the chip from whatever follows. The second padding
 * comes after the background, so it becomes the chip's inner margin.
 */
@Composable
fun prefixChip(text: String) {
    Box(
        modifier =
            Modifier
                .padding(end = dimensionResource(R.dimen.dp8))
                .background(
                    color = colorResource(R.color.zr_item_list_bg_color),
                    shape = RoundedCornerShape(dimensionResource(R.dimen.zf_size_6dp)),
                )
                .padding(
                    horizontal = dimensionResource(R.dimen.zb_dimen_10dp),
                    vertical = dimensionResource(R.dimen.zf_size_8dp)
                ),
        contentAlignment = Alignment.Center
    ) {
        CustomText(
            text = text,
            color = colorResource(R.color.zb_primary_text),
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}


/**
 * Full-width button drawn by customButton with fixed padding, the extraLarge shape and the
 * titleLarge style. fillMaxWidth is added after the caller's modifier, so a width the caller sets
 * comes first in the chain and limits how wide the fill can go. When backgroundColor is omitted,
 * its default is resolved from the theme again at each composition.
 */
@Composable
@JvmName("actionButton") // the name Java callers use (Color/Dp parameters would mangle it)
fun actionButton(
    modifier: Modifier = Modifier,
    text: String,
    enabled: Boolean = true,
    isPrimary: Boolean = false,
    // Defaults to the color behind the theme's actionButtonColor attribute
    backgroundColor: Color = LocalContext.current.let { context ->
        val typedValue = TypedValue()
        // resolveRefs is true and only resourceId is read, so the theme must define
        // actionButtonColor as a reference to a color resource, not as an inline color value.
        context.theme.resolveAttribute(R.attr.actionButtonColor, typedValue, true)
        colorResource(typedValue.resourceId)
    },
    onClick: () -> Unit
) {
    customButton(
        modifier = modifier.fillMaxWidth(),
        text = text,
        onClick = onClick,
        backgroundColor = backgroundColor,
        isButtonEnabled = enabled,
        contentPadding = PaddingValues(
            horizontal = dimensionResource(R.dimen.dimen_45dp),
            vertical = dimensionResource(R.dimen.zf_size_15dp)
        ),
        shape = MaterialTheme.shapes.extraLarge,
        isPrimary = isPrimary,
        style = MaterialTheme.typography.titleLarge
    )
}

/**
 * Column with the label above the amount field. The caller's modifier goes on the column and
 * fieldModifier on the field itself. If onFieldChange is null, nothing sends typed text back, and
 * the field keeps showing fieldValue.
 */
@Composable
fun amountEditLayout(
    modifier: Modifier = Modifier,
    fieldModifier: Modifier,
    labelName: String,
    isRequired: Boolean,
    fieldValue: String,
    onFieldChange: ((String) -> Unit)?,
    currencyCode: String?
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top
    ) {
        labelTextView(label = labelName, isRequired = isRequired)
        editTextFieldWithCurrencyIcon(fieldModifier, fieldValue, { onFieldChange?.invoke(it) }, currencyCode)
    }
}

@Composable
fun editTextFieldWithCurrencyIcon(modifier: Modifier, fieldValue: String, onFieldChange: (String) -> Unit, currencyCode: String?) {
    // This interactionSource is also passed to BasicTextField below. collectIsFocusedAsState
    // recomposes on each focus change, so the border switches between the thicker link-blue style
    // and the thin neutral one.
    val interactionSource = remember { MutableInteractionSource() }
    val isFocused by interactionSource.collectIsFocusedAsState()
    val borderColor =
        if (isFocused) colorResource(R.color.zb_link_blue)
        else colorResource(R.color.zr_value_border_color)

    val borderWidth =
        if (isFocused) dimensionResource(R.dimen.zb_dimen_1_5dp)
        else dimensionResource(R.dimen.dp1)

    // Holds the latest edit with its selection and composition. While its text matches fieldValue
    // it is shown as is; otherwise the caller's text is shown with the cursor put at the end. For
    // example, "12" becoming "12.5" from the caller gives a cursor at index 4.
    var localValue by remember {
        mutableStateOf(
            TextFieldValue(
                text = fieldValue,
                selection = TextRange(fieldValue.length)
            )
        )
    }
    // Example of a caller rejecting input: the text is "12", the user types "a", and the caller
    // keeps "12". localValue becomes "12a", which no longer matches, so "12" is shown with the
    // cursor at index 2. localValue stays "12a" until the next edit replaces it.
    val shownValue =
        if (localValue.text == fieldValue) localValue
        else TextFieldValue(text = fieldValue, selection = TextRange(fieldValue.length))

    // The clip uses the same dp8 radius as the border drawn in the decorationBox, so the clipped
    // corners match the border's corners. The caller's modifier comes last, so it works inside the
    // full-width, clipped bounds.
    val finalModifier = Modifier
        .then(Modifier.clipToRoundedCorner(R.dimen.dp8))
        .fillMaxWidth()
        .then(modifier)

    // KeyboardType.Decimal only picks the soft keyboard. No text is filtered here, so any string
    // the field produces goes to onFieldChange, and the caller must validate it.
    val keyboardOptions = KeyboardOptions(
        keyboardType = KeyboardType.Decimal,
        imeAction = ImeAction.Next
    )

    val textStyle = MaterialTheme.typography.bodyMedium.copy(color = colorResource(R.color.zb_primary_text))

    // Edits are kept in localValue and forwarded to onFieldChange. The shown text
    // changes only when the caller passes the new value back as fieldValue, so a value the caller
    // drops leaves the old text in place.
    BasicTextField(
        value = shownValue,
        onValueChange = { newValue ->
            localValue = newValue
            onFieldChange(newValue.text)
        },
        modifier = finalModifier,
        textStyle = textStyle,
        keyboardOptions = keyboardOptions,
        singleLine = true,
        maxLines = 1,
        interactionSource = interactionSource,
        decorationBox = { innerTextField ->
            Row(
                modifier = Modifier
                    .border(
                        width = borderWidth,
                        color = borderColor,
                        shape = RoundedCornerShape(dimensionResource(R.dimen.dp8))
                    )
                    .padding(horizontal = dimensionResource(R.dimen.zb_dimen_10dp)),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The chip appears only when currencyCode is non-null. An empty code still draws
                // an empty chip. The weight(1f) Box gives the input all the width left after the
                // chip.
                currencyCode?.let { prefixChip(it) }
                Box(Modifier.weight(1f)) {
                    innerTextField() // This renders the actual input text
                }
            }
        }
    )
}

/**
 * Label, inputView, then an error line. ErrorText appears only when isError is true and
 * errorMessage has non-blank text. isError alone still sets the field's error state through
 * inputView. The vertical padding of dp12 is added after the caller's modifier.
 */
@Composable
fun inputEditLayout(
    modifier: Modifier = Modifier,
    labelName: String,
    fieldValue: String,
    isRequired: Boolean = false,
    fieldHint: String? = null,
    isError: Boolean = false,
    errorMessage: String? = null,
    onFieldChange: ((String) -> Unit)?,
    imeAction: ImeAction = ImeAction.Next,
    capitalization: KeyboardCapitalization = KeyboardCapitalization.Unspecified,
    keyboardType: KeyboardType = KeyboardType.Text,
    prefixText: String? = null
) {
    Column(
        modifier = modifier
            .padding(vertical = dimensionResource(R.dimen.dp12)),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top
    ) {
        labelTextView(label = labelName, isRequired = isRequired)
        inputView(
            value = fieldValue,
            hint = fieldHint,
            isError = isError,
            imeAction = imeAction,
            capitalization = capitalization,
            keyboardType = keyboardType,
            prefixText = prefixText,
            onValueChange = { onFieldChange?.invoke(it) }
        )
        if (isError && !errorMessage.isNullOrBlank()) {
            ErrorText(text = errorMessage)
        }
    }
}

/**
 * BasicTextField wrapped in the Material3 outlined DecorationBox. singleLine comes from maxLines
 * == 1, so any other maxLines gives a field that wraps. When enabled is false, the field is both
 * disabled and read-only, and the text takes the disabled color.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
@JvmName("inputView") // the name Java callers use (Color/Dp parameters would mangle it)
fun inputView(
    value: String,
    modifier: Modifier = Modifier,
    hint: String?,
    maxLines: Int = 1,
    enabled: Boolean = true,
    isError: Boolean,
    imeAction: ImeAction,
    capitalization: KeyboardCapitalization,
    keyboardType: KeyboardType = KeyboardType.Text,
    prefixText: String? = null,
    onValueChange: ((String) -> Unit)?
) {
    // The same source goes to both BasicTextField and DecorationBox. Without it, the decoration
    // could not see focus and would not switch to its focused style.
    val interactionSource = remember { MutableInteractionSource() }

    val finalModifier = modifier
        .fillMaxWidth()

    val keyboardOptions = KeyboardOptions(
        capitalization = capitalization,
        keyboardType = keyboardType,
        imeAction = imeAction
    )

    val textStyle = MaterialTheme.typography.bodyMedium
    .copy(
        color = if(enabled) colorResource(R.color.zb_primary_text)
        else colorResource(R.color.zb_disabled_edit_text_color)
    )

    // DecorationBox gets the same value so it can decide when to show the placeholder. The
    // placeholder and prefix lambdas are null when hint or prefixText is null, so those slots are
    // left out entirely rather than drawn empty.
    BasicTextField(
        value = value,
        onValueChange = { onValueChange?.invoke(it) },
        modifier = finalModifier,
        textStyle = textStyle,
        readOnly = !enabled,
        enabled = enabled,
        keyboardOptions = keyboardOptions,
        singleLine = maxLines == 1,
        maxLines = maxLines,
        interactionSource = interactionSource,
        decorationBox = { innerTextField ->
            OutlinedTextFieldDefaults.DecorationBox(
                value = value,
                innerTextField = innerTextField,
                enabled = enabled,
                singleLine = maxLines == 1,
                visualTransformation = VisualTransformation.None,
                interactionSource = interactionSource,
                isError = isError,
                placeholder = if (hint != null) { { Text(text = hint) } } else null,
                prefix = if (prefixText != null) { { Text(text = prefixText) } } else null
            )
        }
    )
}

/**
 * Form label with dp6 of space below, the tertiary text color, and a 15sp size read through
 * DimensionResources.textSizeResource. isRequired is passed on as LabelText's isMandatory.
 */
@Composable
fun labelTextView(
    label: String,
    isRequired: Boolean = false
) {
    val finalModifier = Modifier
        .padding(bottom = dimensionResource(R.dimen.dp6))

    LabelText(
        modifier = finalModifier,
        color = colorResource(R.color.zb_tertiary_text),
        fontSize = DimensionResources.textSizeResource(
            R.dimen.zf_size_15sp
        ),
        text = label,
        isMandatory = isRequired
    )
}

/**
 * Label over a multi-line field, with no modifier parameter, no required mark and no error state.
 * The dp80 minimum height keeps an empty field tall enough to read as a text area.
 */
@Composable
@JvmName("multiLineEditLayout") // the name Java callers use (Color/Dp parameters would mangle it)
fun multiLineEditLayout(labelName: String, fieldValue: String, fieldHint: String?, onFieldChange: ((String) -> Unit)?, imeAction: ImeAction) {
    Column(
        modifier = Modifier.padding(vertical = dimensionResource(R.dimen.dp12)),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
    ) {
        labelTextView(label = labelName, isRequired = false)
        multiLineInputView(
            value = fieldValue,
            modifier = Modifier.defaultMinSize(minHeight = dimensionResource(R.dimen.dp80)),
            hint = fieldHint,
            onValueChange = { onFieldChange?.invoke(it) },
            enabled = true,
            // The multi-line field always uses an unspecified IME action
            imeAction = ImeAction.Unspecified
        )
    }
}

/**
 * Calls inputView with maxLines set to Int.MAX_VALUE. That makes singleLine false, so the field
 * wraps and grows with its content. It sets sentence capitalization, never shows an error, and
 * uses the default text keyboard with no prefix.
 */
@Composable
@JvmName("multiLineInputView") // the name Java callers use (Color/Dp parameters would mangle it)
fun multiLineInputView(
    value: String,
    modifier: Modifier,
    hint: String?,
    enabled: Boolean,
    imeAction: ImeAction,
    onValueChange: ((String) -> Unit)?
) {
    inputView(
        value = value,
        modifier = modifier,
        hint = hint,
        maxLines = Int.MAX_VALUE,
        enabled = enabled,
        isError = false,
        imeAction = imeAction,
        capitalization = KeyboardCapitalization.Sentences,
        onValueChange = onValueChange
    )
}
