/*
 * Holds every argument of a text-field call and, when Compose invokes it with a Composer and a
 * flags integer, draws that field again through SettingsGroupContent.CommonEditText. The
 * constructor only copies its twenty-six arguments into final fields, and invoke is the only
 * method that reads them. Each call either runs the field or, when the composer decides nothing
 * has to run, skips to the end of its group. Both paths return Unit.INSTANCE.
 */
package com.zoho.invoice.compose.components;

import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class CommonEditTextLambda implements Function2 {
    public final Modifier modifier;
    public final String text;
    public final Function1 onTextChange;
    /**
     * The reference is passed on as is, so any write the field makes to this state is seen by
     * whoever created this object.
     */
    public final MutableState focusState;
    public final TextStyle textStyle;
    public final boolean isSingleLine;
    public final boolean isError;
    public final Alignment alignment;
    public final Shape shape;
    /**
     * Kept as a boxed Color, unlike the long colour values beside it, and handed on unchanged.
     */
    public final Color backgroundColor;
    public final long borderColor;
    public final float borderWidth;
    public final boolean isEnabled;
    public final boolean showClearIcon;
    public final Function0 onClear;
    public final boolean isMandatory;
    public final long indicatorColor;
    public final float indicatorThickness;
    public final Function2 trailingContent;
    public final Function3 labelContent;
    public final String hint;
    public final long textColor;
    public final boolean isReadOnly;
    public final long hintColor;
    public final KeyboardOptions keyboardOptions;
    public final int maxLines;

    /**
     * The argument order differs from the field order but matches the order invoke passes them on,
     * apart from the null that invoke inserts after maxLines.
     */
    public CommonEditTextLambda(Modifier modifier, String text, Function1 onTextChange, boolean isEnabled, Function2 trailingContent, Function3 labelContent, String hint, long textColor, boolean isReadOnly, long hintColor, KeyboardOptions keyboardOptions, int maxLines, MutableState focusState, TextStyle textStyle, boolean isSingleLine, boolean isError, Alignment alignment, Shape shape, Color backgroundColor, long borderColor, float borderWidth, boolean showClearIcon, Function0 onClear, boolean isMandatory, long indicatorColor, float indicatorThickness) {
        this.modifier = modifier;
        this.text = text;
        this.onTextChange = onTextChange;
        this.isEnabled = isEnabled;
        this.trailingContent = trailingContent;
        this.labelContent = labelContent;
        this.hint = hint;
        this.textColor = textColor;
        this.isReadOnly = isReadOnly;
        this.hintColor = hintColor;
        this.keyboardOptions = keyboardOptions;
        this.maxLines = maxLines;
        this.focusState = focusState;
        this.textStyle = textStyle;
        this.isSingleLine = isSingleLine;
        this.isError = isError;
        this.alignment = alignment;
        this.shape = shape;
        this.backgroundColor = backgroundColor;
        this.borderColor = borderColor;
        this.borderWidth = borderWidth;
        this.showClearIcon = showClearIcon;
        this.onClear = onClear;
        this.isMandatory = isMandatory;
        this.indicatorColor = indicatorColor;
        this.indicatorThickness = indicatorThickness;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object flagsObject) {
        Composer composer = (Composer) composerObject;
        // The flags arrive boxed, and unboxing throws if they are null or not an Integer.
        int intValue = ((Integer) flagsObject).intValue();
        // Only the low two bits are tested. When flags & 3 equals 2, false is passed as the
        // changed argument and the composer may skip. Any other value, such as 0 or 3, asks it to
        // run, with bit 0 passed as the second argument.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            // Start and end tracing sit under the same check, so they stay paired whenever a trace
            // is running.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(80380058, intValue, -1, "com.zoho.invoice.compose.components.CommonEditText.<anonymous> (CommonEditText.kt:115)");
            }
            // Opens and at once closes a replace group with nothing in it, so the field call that
            // follows comes after that group in the composer's record.
            composer.startReplaceGroup(-64162234);
            composer.endReplaceGroup();
            // Passes null in the slot after maxLines and 0 for each of the four trailing int
            // words, so no stored value is flagged as already known to be unchanged.
            SettingsGroupContent.CommonEditText(this.modifier, this.text, this.onTextChange, this.isEnabled, this.trailingContent, this.labelContent, this.hint, this.textColor, this.isReadOnly, this.hintColor, this.keyboardOptions, this.maxLines, null, this.focusState, this.textStyle, this.isSingleLine, this.isError, this.alignment, this.shape, this.backgroundColor, this.borderColor, this.borderWidth, this.showClearIcon, this.onClear, this.isMandatory, this.indicatorColor, this.indicatorThickness, composer, 0, 0, 0, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // When skipped, the composer jumps past this group and keeps what it drew before, so
            // the field is not rebuilt.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
