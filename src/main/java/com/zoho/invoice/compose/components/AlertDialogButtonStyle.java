package com.zoho.invoice.compose.components;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.compose.ui.graphics.Color;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The four colours are packed Compose Color longs. The constructor order is positive background,
 * positive text, negative background, negative text, which differs from the field declaration
 * order.
 */
@StabilityInferred(parameters = 1)
public final class AlertDialogButtonStyle {
    public final long negativeButtonBackground;
    public final long negativeButtonTextColor;
    public final long positiveButtonBackground;
    public final long positiveButtonTextColor;

    public AlertDialogButtonStyle(long j, long j2, long j3, long j4) {
        this.positiveButtonBackground = j;
        this.positiveButtonTextColor = j2;
        this.negativeButtonBackground = j3;
        this.negativeButtonTextColor = j4;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AlertDialogButtonStyle)) {
            return false;
        }
        AlertDialogButtonStyle alertDialogButtonStyle = (AlertDialogButtonStyle) obj;
        // Compares colour values rather than references. All four must match.
        if (Color.equals_impl0(this.positiveButtonBackground, alertDialogButtonStyle.positiveButtonBackground) && Color.equals_impl0(this.positiveButtonTextColor, alertDialogButtonStyle.positiveButtonTextColor) && Color.equals_impl0(this.negativeButtonBackground, alertDialogButtonStyle.negativeButtonBackground) && Color.equals_impl0(this.negativeButtonTextColor, alertDialogButtonStyle.negativeButtonTextColor)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Fields are chained with multiplier 31 in the same order equals checks them. Adding a
        // field means updating equals, hashCode and toString together.
        int partial = androidx.appcompat.graphics.drawable.a_2.b(androidx.appcompat.graphics.drawable.a_2.b(Color.hashCode_impl(this.positiveButtonBackground) * 31, 31, this.positiveButtonTextColor), 31, this.negativeButtonBackground);
        return Color.hashCode_impl(this.negativeButtonTextColor) + partial;
    }

    @Override
    @NotNull
    public final String toString() {
        String positiveBackground = Color.toString_impl(this.positiveButtonBackground);
        String positiveTextColor = Color.toString_impl(this.positiveButtonTextColor);
        String negativeBackground = Color.toString_impl(this.negativeButtonBackground);
        String negativeTextColor = Color.toString_impl(this.negativeButtonTextColor);
        // Labels use the short names positiveBtnBg and similar, not the field names.
        return androidx.camera.core.processing.util.a_2.d(androidx.camera.camera2.internal.t0_2.e("AlertDialogButtonStyle(positiveBtnBg=", positiveBackground, ", positiveBtnTextColor=", positiveTextColor, ", negativeBtnBg="), negativeBackground, ", negativeBtnTextColor=", negativeTextColor, ")");
    }
}
