package androidx.compose.runtime;

import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.ClampedCornerSize;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;

import kotlin.KotlinNothingValueException;

/**
 * Implements the material corner-size operator (a FixedSize becomes a BoundedSize). The colour-space
 * transfer and the Stripe sleeper this class also stood for were the libraries' own lambdas and
 * are left to them.
 */
public final class f implements ShapeAppearanceModel.CornerSizeUnaryOperator {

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

    @Override // ShapeAppearanceModel.CornerSizeUnaryOperator
    public final CornerSize apply(CornerSize size) {
        // Only a FixedSize is rewritten, into a BoundedSize with the same value. Any other Size
        // comes back as the same instance.
        if (!(size instanceof AbsoluteCornerSize)) {
            return size;
        }
        AbsoluteCornerSize fixedSize = (AbsoluteCornerSize) size;
        return ClampedCornerSize.createFromCornerSize(fixedSize);
    }
}
