package app.theme3;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.Shapes;
import androidx.compose.ui.unit.Dp;

import org.jetbrains.annotations.NotNull;

/**
 * Small, medium and large corners are 8, 10 and 12 dp. The mask 17 is 1 plus 16, one bit per
 * default slot.
 */
public final class AppShapes {
    // Mask 17 leaves the extra-small and extra-large shapes at their defaults
    @NotNull
    public static final Shapes shapes = new Shapes(null,
            RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(8)),
            RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(10)),
            RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(12)), null, 17, null);
}
