/*
 * Two constructors each fix the kind: the one taking a SnackbarHostState sets a to 1, and the one
 * taking a Function1 sets a to 0. invoke() takes a Composer and a boxed changed int. It casts the
 * loosely typed e and f back to what the kind needs, then forwards them with the stored modifier
 * and both flag ints. Kind 0 goes to AndroidTextContextMenuToolbarProvider_androidKt.b and kind 1
 * goes to SnackbarHostKt.c. The result of the call is returned.
 */
package androidx.compose.foundation.text.contextmenu.internal;

import androidx.compose.material3.SnackbarHostKt;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class m implements Function2 {
    // Selects which lambda body invoke() runs.
    public final int a;
    /**
     * Holds either the SnackbarHostState or the Function1, depending on which constructor ran.
     */
    public final Object e;
    public final Modifier b;
    /**
     * Holds either the Function3 or the Function2, again depending on the constructor.
     */
    public final Function f;
    /**
     * c and d are passed through untouched, just ahead of the Composer and changed arguments.
     */
    public final int c;
    public final int d;

    public m(SnackbarHostState snackbarHostState, Modifier modifier, Function3 function3, int changedFlags, int defaultFlags) {
        this.a = 1;
        this.e = snackbarHostState;
        this.b = modifier;
        this.f = function3;
        this.c = changedFlags;
        this.d = defaultFlags;
    }

    public m(Modifier modifier, Function1 function1, Function2 function2, int changedFlags, int defaultFlags) {
        this.a = 0;
        this.b = modifier;
        this.e = function1;
        this.f = function2;
        this.c = changedFlags;
        this.d = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.a) {
            case 0: {
                Function1 function1 = (Function1) this.e;
                Function2 function2 = (Function2) this.f;
                Composer composer = (Composer) composerArg;
                // Unboxing fails with NullPointerException if changedArg is null.
                int changed = (Integer) changedArg;
                return AndroidTextContextMenuToolbarProvider_androidKt.b(this.b, function1, function2, this.c, this.d, composer, changed);
            }
            // Only kind 1 reaches this branch, because the two constructors are the only places a
            // is set, and they set it to 0 or 1.
            default: {
                SnackbarHostState snackbarHostState = (SnackbarHostState) this.e;
                Function3 function3 = (Function3) this.f;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                return SnackbarHostKt.c(snackbarHostState, this.b, function3, this.c, this.d, composer, changed);
            }
        }
    }
}
