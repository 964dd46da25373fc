/*
 * Restart lambda for the whole refresh interval screen, replaying the captured back handler,
 * callback and $changed into RefreshIntervalScreen. It holds two different ints: $changed is an
 * ordinary screen argument, while $$changed is the Compose change mask that is forced and updated
 * on each restart.
 */
package settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableInvokeWrapper implements Function2 {
    public final int $changed;
    public final Function1 $callback;
    public final Function0 $onBack;
    public final int $$changed;

    public ComposableInvokeWrapper(int $changed, Function1 $callback, Function0 $onBack, int $$changed) {
        this.$changed = $changed;
        this.$callback = $callback;
        this.$onBack = $onBack;
        this.$$changed = $$changed;
    }

    @Override public final Object invoke(Object composerObj, Object intObj) {
        Composer $composer = (Composer) composerObj;
        int $force = (Integer) intObj;
        int $$changed1 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        RefreshIntervalScreenKt.RefreshIntervalScreen(this.$onBack, this.$callback, this.$changed, $composer, $$changed1);
        return Unit.INSTANCE;
    }
}
