package androidx.compose.runtime;

import androidx.compose.ui.graphics.colorspace.ColorSpaces;
import androidx.compose.ui.graphics.colorspace.DoubleFunction;

import com.google.android.material.carousel.MaskableFrameLayout;
import com.stripe.jvmcore.restclient.Sleeper;

import kotlin.KotlinNothingValueException;

import shape.BoundedSize;
import shape.FixedSize;
import shape.ShapeModel;
import shape.Size;

/**
 * Implements three unrelated single-method interfaces, and each override works on its own.
 */
public final class f implements DoubleFunction, ShapeModel.SizeTransformer, Sleeper {

    /**
     * Appends "true" or "false" to the prefix; for example, b("x=", true) gives "x=true".
     */
    public static String b(String prefix, boolean value) {
        return new StringBuilder(prefix).append(value).toString();
    }

    /**
     * Reports the message through composeRuntimeError, then returns an exception so callers can
     * write "throw c(...)".
     */
    public static KotlinNothingValueException c(String message) {
        ComposerKt.composeRuntimeError(message);
        return new KotlinNothingValueException();
    }

    @Override // androidx.compose.ui.graphics.colorspace.DoubleFunction
    public final double invoke(double x) {
        return ColorSpaces.f(x);
    }

    @Override // shape.ShapeModel.SizeTransformer
    public final Size transform(Size size) {
        // Ensures the class is initialized.
        int i = MaskableFrameLayout.i;
        // Only a FixedSize is rewritten, into a BoundedSize with the same value. Any other Size
        // comes back as the same instance.
        if (!(size instanceof FixedSize)) {
            return size;
        }
        FixedSize fixedSize = (FixedSize) size;
        return new BoundedSize(fixedSize.value);
    }
}
