/*
 * Restart lambda for the loading content: each time Compose invokes it with a composer, it calls
 * ZenteRixKt.LoadingContent again with the saved changed flags.
 */
package zenterix;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentFlagsLambda implements Function2 {
    public final int changed;

    public ContentFlagsLambda(int changed) {
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The lowest bit is set before updateChangedFlags, so changed 4 becomes 5 and 5 stays 5.
        ZenteRixKt.LoadingContent(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
