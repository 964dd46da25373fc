/*
 * Holds four process-wide typefaces in mutable static fields; each stays null until some code
 * assigns it, so readers must handle a missing font.
 */
package app.fonts;

import android.graphics.Typeface;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class FontHolder {

    @Nullable
    public static Typeface captionTypeface;

    @Nullable
    public static Typeface primaryTypeface;

    @Nullable
    public static Typeface secondaryTypeface;

    @Nullable
    public static Typeface titleTypeface;
}
