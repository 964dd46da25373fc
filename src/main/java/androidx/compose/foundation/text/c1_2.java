/*
 * Restart callback that re-runs a settings row composable with two captured callbacks and the
 * flags from its first call. Every variant reaches the same row body, because the switch lists no
 * other case.
 */
package androidx.compose.foundation.text;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.zoho.invoice.settings.preferences.PreferenceComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class c1_2 implements Function2 {
    // Selects which of the bundled lambda bodies invoke runs.
    public final int variant;
    public final int changedFlags;
    public final Object first;
    public final Object second;

    public c1_2(Object obj, Object obj2, int i, int i2) {
        this.variant = i2;
        this.first = obj;
        this.second = obj2;
        this.changedFlags = i;
    }

    /**
     * Fixes variant to 2 and stores the arguments crosswise: the first Function2 goes to second
     * and the second goes to first.
     */
    public c1_2(Function2 function2, Function2 function22, int i) {
        this.variant = 2;
        this.second = function2;
        this.first = function22;
        this.changedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            // Kinds 0, 1, 2, 3 (library internals under obfuscated names: CommonContextMenuAreaKt,
            // DefaultTextContextMenuDropdownProvider_androidKt, LinkNavHostKt, SnackbarKt) only the
            // libraries' own code could run; they were dropped.
            default:
                Function0 function0 = (Function0) this.first;
                Function1 onValueChange = (Function1) this.second;
                int i5 = this.changedFlags;
                ((Integer) obj2).intValue();
                // first is passed as the Function0 and second as the value-change callback. The
                // lowest flag bit is set so the row runs instead of skipping.
                PreferenceComposables.SettingRow(function0, onValueChange, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(i5 | 1));
                return Unit.INSTANCE;
        }
    }
}
