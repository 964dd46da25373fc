/*
 * Creates a text classification context builder from a package name and widget type; the caller
 * still has to build it.
 */
package androidx.compose.foundation.text.selection;

import android.view.textclassifier.TextClassificationContext;

public final class p1 {
    public static TextClassificationContext.Builder a(String packageName, String widgetType) {
        return new TextClassificationContext.Builder(packageName, widgetType);
    }
}
