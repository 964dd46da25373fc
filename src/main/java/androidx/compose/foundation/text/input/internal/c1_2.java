/*
 * Creates a platform GraphemeClusterSegmentFinder over the given text, using the paint to find
 * grapheme cluster boundaries.
 */
package androidx.compose.foundation.text.input.internal;

import android.text.GraphemeClusterSegmentFinder;
import android.text.TextPaint;

public final class c1_2 {
    public static GraphemeClusterSegmentFinder d(CharSequence text, TextPaint paint) {
        return new GraphemeClusterSegmentFinder(text, paint);
    }
}
