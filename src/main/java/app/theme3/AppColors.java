/*
 * Holds the app's Compose colour constants as static longs, each computed once when the class
 * loads.
 */
package app.theme3;

import androidx.compose.ui.graphics.ColorKt;

public final class AppColors {
    /**
     * ColorKt.Color is Compose's top-level Color(Long) function. Its result is a long because
     * Color is an inline value class, so these fields store the colour value itself, not an
     * object.
     */
    public static final long primary = ColorKt.Color(4279606015L);
    /**
     * onPrimary, onSecondary and onTertiary are built from the same argument, so they are equal;
     * changing one does not change the others.
     */
    public static final long onPrimary = ColorKt.Color(4294967295L);
    public static final long onSecondary = ColorKt.Color(4294967295L);
    public static final long onTertiary = ColorKt.Color(4294967295L);
    public static final long background = ColorKt.Color(4278716700L);
    public static final long surface = ColorKt.Color(4280822082L);
    public static final long outline = ColorKt.Color(4283059039L);
    public static final long light = ColorKt.Color(4291085517L);
    public static final long accent = ColorKt.Color(4278747901L);
    public static final long gray = ColorKt.Color(4290295992L);
    public static final long darkSurface = ColorKt.Color(4279440147L);
    public static final long lightGray = ColorKt.Color(4291414473L);
    public static final long dark = ColorKt.Color(4279571733L);
    // The status colours the theme maps onto roles: green, the app's warning orange (zb_warning_color),
    // its error red (zb_error_field_color) and its blue (blue).
    public static final long success = ColorKt.Color(4281236786L);
    public static final long warning = ColorKt.Color(4293284096L);
    public static final long error = ColorKt.Color(4292030255L);
    public static final long info = ColorKt.Color(4280184793L);
}
