package androidx.compose.ui.graphics.colorspace;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.ColorResources_androidKt;

/**
 * Small shared steps: a colour resource read in its own replaceable group, and a wrapped index
 * step.
 */
public final class l {
    private l() {
    }

    /** (value + size - step) % modulus: one step back with wrap-around when size equals modulus. */
    public static int b(int value, int size, int step, int modulus) {
        return (value + size - step) % modulus;
    }

    /** The colour resource as a packed colour, read inside a replaceable group under groupKey. */
    public static long c(Composer composer, int groupKey, int colorRes, Composer resourceComposer, int changed) {
        composer.startReplaceGroup(groupKey);
        long color = ColorResources_androidKt.colorResource(colorRes, resourceComposer, changed);
        composer.endReplaceGroup();
        return color;
    }
}
