/*
 * Restart lambda for NoResultsFoundLayout: each invoke calls that composable again with the given
 * composer and the saved changed flags.
 */
package zenterix;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FlagsContentLambda implements Function2 {
    public final int changed;

    public FlagsContentLambda(int changed) {
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // changed | 1 sets the lowest bit, so 0 becomes 1, before updateChangedFlags adjusts the
        // flags.
        ZenteRixKt.NoResultsFoundLayout(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
