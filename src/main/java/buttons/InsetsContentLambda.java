/*
 * Holds one full set of ExecuteButton arguments. When invoked with a Composer, it replays that
 * call with them and returns Unit.
 */
package buttons;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for a composable: it stores the arguments of one ExecuteButton call so
 * Compose can run it again with the same values when its scope recomposes.
 */
public final class InsetsContentLambda implements Function2 {
    public final String title;
    public final String subtitle;
    public final boolean enabled;
    public final WindowInsets windowInsets;
    public final Function0 primaryAction;
    public final Function0 secondaryAction;
    /**
     * Change-tracking bits from the first call. invoke ORs in 1 and passes the result through
     * updateChangedFlags before replaying.
     */
    public final int changed;
    /**
     * Default-argument mask, passed through to ExecuteButton unchanged.
     */
    public final int defaults;

    public InsetsContentLambda(String title, String subtitle, boolean enabled, WindowInsets windowInsets, Function0 primaryAction, Function0 secondaryAction, int changed, int defaults) {
        this.title = title;
        this.subtitle = subtitle;
        this.enabled = enabled;
        this.windowInsets = windowInsets;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The Integer argument above is cast and unboxed, but its value is not used. The stored
        // flags are passed in its place, so a non-Integer argument fails with ClassCastException.
        ExecuteButton.ExecuteButton(this.title, this.subtitle, this.enabled, this.windowInsets, this.primaryAction, this.secondaryAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
