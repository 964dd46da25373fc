/*
 * Restart lambda for the refresh interval section. When Compose restarts the scope, it calls
 * RefreshIntervalSection again with the captured callback and interval, the composer it receives,
 * and the stored change mask.
 */
package settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableIntWrapper implements Function2 {
    public final int $refreshInterval;
    public final Function1 $callback;
    public final int $$changed;

    public ComposableIntWrapper(int $refreshInterval, int $$changed, Function1 $callback) {
        this.$refreshInterval = $refreshInterval;
        this.$callback = $callback;
        this.$$changed = $$changed;
    }

    @Override public final Object invoke(Object composerObj, Object intObj) {
        Composer $composer = (Composer) composerObj;
        int $force = (Integer) intObj;
        // OR-ing 1 marks the call as forced, and updateChangedFlags adjusts the stored mask so it
        // can be reused for a fresh call.
        int $$changed1 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        RefreshIntervalScreenKt.RefreshIntervalSection(this.$callback, this.$refreshInterval, $composer, $$changed1);
        return Unit.INSTANCE;
    }
}
