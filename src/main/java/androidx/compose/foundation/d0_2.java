/*
 * Holds the arguments of one composable call and replays it when invoked with a composer and a
 * boxed int. The constructor used fixes the kind. The first takes a modifier, text and Function1
 * for a Canvas call, and the second takes a FilterState, modifier and Function0 for
 * SingleFilterChip. Fields b, d and e serve both kinds and are cast back when invoke runs.
 */
package androidx.compose.foundation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import compose.lambdas.FilterState;
import compose.lambdas.FilterViews;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class d0_2 implements Function2 {
    public final int a;
    public final Modifier b;
    public final Object d;
    public final Function e;
    public final int c;

    public d0_2(Modifier modifier, String text, Function1 callback, int changed) {
        this.a = 0;
        this.b = modifier;
        this.d = text;
        this.e = callback;
        this.c = changed;
    }

    public d0_2(FilterState filterState, Modifier modifier, Function0 callback, int changed) {
        this.a = 1;
        this.d = filterState;
        this.b = modifier;
        this.e = callback;
        this.c = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (a) {
            case 0:
                // Neither branch reads the incoming int. Each passes the saved flags with bit 0
                // set through updateChangedFlags, so a saved 4 goes in as 5.
                CanvasKt.Canvas(this.b, (String) this.d, (Function1) this.e, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.c | 1));
                return Unit.INSTANCE;
            default:
                ((Integer) changed).intValue();
                FilterViews.INSTANCE.SingleFilterChip((FilterState) this.d, this.b, (Function0) this.e, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.c | 1));
                return Unit.INSTANCE;
        }
    }
}
