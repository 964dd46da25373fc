/*
 * Looks up actionButtonColor in the context's theme, following references, and returns the
 * resource ID it resolves to; if the theme lacks the attribute, the untouched TypedValue yields 0.
 */
package app.theme;

import android.content.Context;
import android.util.TypedValue;

import androidx.compose.runtime.internal.StabilityInferred;

import com.zoho.erp.retail.R;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
public final class ThemeAttributes {
    public static int resolveActionButtonColor(@NotNull Context context) {
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.actionButtonColor, typedValue, true);
        return typedValue.resourceId;
    }
}
