/*
 * Color helpers for theme-driven UI: they resolve theme attributes to ARGB ints, scale alpha, test
 * lightness and blend colors. Resolution goes through MaterialAttributes. A non-zero resourceId is
 * looked up as a color resource through ContextCompat; otherwise the raw data is taken as the
 * color itself. The OrNull variant returns null when the attribute cannot be resolved, while the
 * view and required variants throw.
 */
package ui.theme;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.AttrRes;
import androidx.annotation.ColorInt;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import com.google.android.material.resources.MaterialAttributes;

public final class ThemeColors {

    @ColorInt
    public static int applyAlpha(@ColorInt int color, @IntRange(from = 0, to = 255) int alpha) {
        final int originalAlpha = Color.alpha(color);
        // scale the color's own alpha by alpha / 255
        final int relativeAlpha = originalAlpha * alpha / 255;
        return ColorUtils.setAlphaComponent(color, relativeAlpha);
    }

    @ColorInt
    public static int resolveColor(@NonNull Context ctx, @AttrRes int res, @ColorInt int defaultValue) {
        final Integer color = resolveColorOrNull(res, ctx);
        // A resolved color of 0 is returned as 0; only an unresolved attribute falls back to
        // defaultValue.
        return color != null ? color : defaultValue;
    }

    @ColorInt
    @Nullable
    public static Integer resolveColorOrNull(@AttrRes int res, @NonNull Context context) {
        final TypedValue attr = MaterialAttributes.resolve(context, res);
        if (attr != null) {
            final int colorRes = attr.resourceId;
            return colorRes != 0 ? ContextCompat.getColor(context, colorRes) : attr.data;
        }
        return null;
    }

    @ColorInt
    public static int resolveViewColor(@AttrRes int res, @NonNull View view) {
        final Context ctx = view.getContext();
        // The view's canonical class name is passed as the tag that names the caller if resolution
        // fails.
        final TypedValue attr = MaterialAttributes.resolveTypedValueOrThrow(view.getContext(), res, view.getClass().getCanonicalName());
        final int colorRes = attr.resourceId;
        return colorRes != 0 ? ContextCompat.getColor(ctx, colorRes) : attr.data;
    }

    @ColorInt
    public static int resolveRequiredColor(Context ctx, @AttrRes int res, String fallbackDebugTag) {
        final TypedValue attr = MaterialAttributes.resolveTypedValueOrThrow(ctx, res, fallbackDebugTag);
        final int colorRes = attr.resourceId;
        return colorRes != 0 ? ContextCompat.getColor(ctx, colorRes) : attr.data;
    }

    public static boolean isLight(@ColorInt int color) {
        // A value of 0, which is fully transparent black, counts as not light. Other colors count
        // as light when their relative luminance is above 0.5, e.g. white is 1.0 and gray 0x808080
        // is about 0.22.
        return color != 0 && ColorUtils.calculateLuminance(color) > 0.5;
    }

    /**
     * Blends two ARGB colors together.
     *
     * @param ratio  ratio of foreground to bg (0.0 -> 1.0)
     * @param bg     background color
     * @param fg     foreground color
     * @return A blended color
     */
    @ColorInt
    public static int blendColors(@FloatRange(from = 0.0, to = 1.0) final float ratio, @ColorInt int bg, @ColorInt int fg) {
        // The foreground's alpha is scaled by ratio before it is composited over bg. For example,
        // ratio 0.5 with an opaque fg gives alpha round(127.5) = 128, an almost even mix, while
        // ratio 0 leaves bg unchanged.
        final int fgOpaque = ColorUtils.setAlphaComponent(fg, Math.round(Color.alpha(fg) * ratio));
        return ColorUtils.compositeColors(fgOpaque, bg);
    }
}
