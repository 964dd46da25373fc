/*
 * Two static helpers: one builds an IllegalArgumentException message naming a null @NotNull
 * argument and throws it, and the other colors a whole string with a foreground span.
 */
package checkout.viewmodel;

import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

public final class SpannableUtilsKt {

    public static final int NONE = 0;
    public static final int DEFAULT = 0;
    public static final int INITIAL = 0;

    /**
     * Never returns normally. The first switch uses index to pick the parameter name and the
     * second picks the method name, each with a default for values not listed, and the message is
     * then thrown. For example, index 5 names subtype in assertSubtype.
     */
    public static void reportNullArgument(int index) {
        Object[] objArr = new Object[3];
        switch (index) {
            case 1:
            case 4:
                objArr[0] = "b";
                break;
            case 2:
            case 7:
                objArr[0] = "typeCheckingProcedure";
                break;
            case 6:
            case 11:
                objArr[0] = "supertype";
                break;
            case 5:
            case 10:
                objArr[0] = "subtype";
                break;
            case 8:
                objArr[0] = "type";
                break;
            case 9:
                objArr[0] = "typeProjection";
                break;
            default:
                objArr[0] = "a";
                break;
        }
        // The class name stays the same whatever the index.
        objArr[1] = "kotlin/reflect/jvm/internal/impl/types/checker/TypeCheckerProcedureCallbacksImpl";
        switch (index) {
            case 3:
            case 4:
                objArr[2] = "assertEqualTypeConstructors";
                break;
            case 5:
            case 6:
            case 7:
                objArr[2] = "assertSubtype";
                break;
            case 8:
            case 9:
                objArr[2] = "capture";
                break;
            case 10:
            case 11:
                objArr[2] = "noCorrespondingSupertype";
                break;
            default:
                objArr[2] = "assertEqualTypes";
                break;
        }
        String format = String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null", objArr);
        throw new IllegalArgumentException(format);
    }

    public static SpannableString colorSpan(int color, String text) {
        SpannableString spannableString = new SpannableString(text);
        // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted later at either end is not
        // colored; an empty text gets a zero-length span.
        spannableString.setSpan(new ForegroundColorSpan(color), 0, text.length(), 33);
        return spannableString;
    }
}
