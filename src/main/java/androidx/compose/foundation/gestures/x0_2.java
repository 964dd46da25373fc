package androidx.compose.foundation.gestures;

import androidx.compose.runtime.Composer;

import kotlin.NoWhenBranchMatchedException;

/**
 * Shared steps: the error for a when with no matching branch inside a composable body, and a
 * toString builder step.
 */
public final class x0_2 {
    private x0_2() {
    }

    /** Opens and closes an empty group under groupKey, so the slot table stays in step, and returns the error to throw. */
    public static NoWhenBranchMatchedException c(Composer composer, int groupKey) {
        composer.startReplaceGroup(groupKey);
        composer.endReplaceGroup();
        return new NoWhenBranchMatchedException();
    }

    /** Appends value, the next label, next and the label after it to sb. */
    public static void e(StringBuilder sb, boolean value, String label, boolean next, String nextLabel) {
        sb.append(value);
        sb.append(label);
        sb.append(next);
        sb.append(nextLabel);
    }
}
