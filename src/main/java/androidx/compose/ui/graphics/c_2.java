/*
 * Reads the raw Y of the pointer at index 0 of a motion event. Also saves styleable attribute data
 * on a CoordinatorLayout, passing 0 as defStyleAttr and the given int as defStyleRes.
 */
package androidx.compose.ui.graphics;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class c_2 {
    public static float a(MotionEvent motionEvent) {
        return motionEvent.getRawY(0);
    }

    public static void d(CoordinatorLayout coordinatorLayout, Context context, int[] styleable, AttributeSet attributeSet, TypedArray typedArray, int i) {
        coordinatorLayout.saveAttributeDataForStyleable(context, styleable, attributeSet, typedArray, 0, i);
    }
}
