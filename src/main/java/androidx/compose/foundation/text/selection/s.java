/*
 * Turns on text classification in the result of a text selection request.
 */
package androidx.compose.foundation.text.selection;

import android.view.textclassifier.TextSelection;

public final class s {
    public static void a(TextSelection.Request.Builder builder) {
        builder.setIncludeTextClassification(true);
    }
}
