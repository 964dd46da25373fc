/*
 * Restarts one of two composables from a single captured argument when Compose re-runs a recompose
 * scope, with selector a picking the call. Selector 2 redraws a navigation back button with its
 * click callback, and every other selector redraws the aggregate custom-field section from a list.
 */
package androidx.compose.animation.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.calvoto.detail.CustomFieldAggregateDetailSectionKt;

import custommodule.common.ui.CMNavigationBackButtonsKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Composable restart lambda; field a selects which composable is re-invoked.
public final class j_2 implements Function2 {
    public final int a;
    public final Object c;
    public final int b;

    /**
     * Index becomes selector a and key becomes b; the single target serves both branches, so its
     * runtime type must match the branch a selects or the cast throws ClassCastException.
     */
    public j_2(Object target, int key, int index) {
        this.a = index;
        this.c = target;
        this.b = key;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.a) {
            // Kinds 0, 1 (library internals under obfuscated names: BasicTextFieldKt,
            // InfiniteTransition) only the libraries' own code could run; they were dropped.
            case 2: {
                Function0 onBack = (Function0) this.c;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                CMNavigationBackButtonsKt.NavigationBackButton(onBack, composer, RecomposeScopeImplKt.updateChangedFlags(this.b | 1));
                return Unit.INSTANCE;
            }
            default: {
                List fields = (List) this.c;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                CustomFieldAggregateDetailSectionKt.showAggregateFields(fields, composer, RecomposeScopeImplKt.updateChangedFlags(this.b | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
