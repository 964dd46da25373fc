/*
 * Saves styleable attribute data on a CoordinatorLayout, passing the given int as defStyleAttr and
 * 0 as defStyleRes. This is the opposite order to the wrapper that takes defStyleRes.
 */
package androidx.compose.ui.graphics;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class d {
    public static void d(CoordinatorLayout coordinatorLayout, Context context, int[] styleable, AttributeSet attributeSet, TypedArray typedArray, int i) {
        coordinatorLayout.saveAttributeDataForStyleable(context, styleable, attributeSet, typedArray, i, 0);
    }
}
