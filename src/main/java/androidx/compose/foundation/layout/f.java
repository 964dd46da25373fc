/*
 * Holds one value a that serves two interfaces: for spacing alignment it is a horizontal alignment
 * passed on with size and layout direction, and for JSON construction it is an error message.
 */
package androidx.compose.foundation.layout;

import com.google.gson.JsonIOException;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.unit.LayoutDirection;

import com.google.gson.internal.ObjectConstructor;

public final class f implements Arrangement.SpacingAlignmentCalculator, ObjectConstructor {
    public final Object a;

    @Override
    public final int align(int i, LayoutDirection layoutDirection) {
        return Arrangement.Absolute.a((Alignment.Horizontal) this.a, i, layoutDirection);
    }

    @Override
    public final Object construct() {
        // Always throws, so any object creation through this constructor fails with the stored
        // message.
        throw new JsonIOException((String) this.a);
    }

    public f(Object value) {
        this.a = value;
    }
}
