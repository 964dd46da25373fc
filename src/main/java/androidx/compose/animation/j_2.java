/*
 * Static helpers for arithmetic, placement offsets, inspector properties and string building, plus
 * instance methods that forward object construction and a double transform to library calls.
 */
package androidx.compose.animation;

import androidx.compose.ui.graphics.colorspace.ColorSpaces;
import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.platform.InspectorInfo;
import androidx.compose.ui.platform.ValueElementSequence;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.IntOffset;
import androidx.room.util.TableInfo;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;

import java.util.Map;

public final class j_2 implements DoubleFunction, TextInputLayout.f, ObjectConstructor {
    /**
     * For value 3, multiplier 31, first 4 and second 5, this gives 93 + 4 + 5 = 102.
     */
    public static int a(int value, int multiplier, int first, int second) {
        return value * multiplier + first + second;
    }

    /**
     * Marks the placeable for motion frame-of-reference placement, then returns position shifted
     * by offsetSource's apparent-to-real offset; the two placeables need not be the same.
     */
    public static long b(Placeable.PlacementScope scope, Placeable placeable, Placeable offsetSource, long position) {
        scope.handleMotionFrameOfReferencePlacement(placeable);
        return IntOffset.plus_qkQi6aY(position, Placeable._access$getApparentToRealOffset_nOcc_ac(offsetSource));
    }

    /**
     * Writes the value as a boxed Dp under name into the given sequence, then returns the property
     * sequence read from info.
     */
    public static ValueElementSequence c(float value, ValueElementSequence sequence, String name, InspectorInfo info) {
        sequence.set(name, Dp.box_impl(value));
        return info.getProperties();
    }

    public static String d(String prefix, TableInfo first, String separator, TableInfo second) {
        return new StringBuilder(prefix).append(first).append(separator).append(second).toString();
    }

    public static String e(StringBuilder builder, Map map, char separator) {
        builder.append(map);
        builder.append(separator);
        return builder.toString();
    }

    @Override
    public Object construct() {
        return ConstructorConstructor.b();
    }

    @Override
    public double invoke(double value) {
        return ColorSpaces.d(value);
    }
}
