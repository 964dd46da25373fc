/*
 * Wraps composable content as a Function2 keyed by kind, capturing one object in b. Only kind 2
 * does work: given a Composer and changed Integer, it shows a Material 3 SnackbarHost for the
 * captured host state, skipping when the composer declines to execute. Every other kind throws
 * IllegalArgumentException naming that kind.
 */
package androidx.compose.foundation.text;

import androidx.compose.material3.SnackbarHostKt;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class r2_2 implements Function2 {
    public final int a;
    public final Object b;

    public r2_2(Object target,  int kind) {
        this.a = kind;
        this.b = target;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Object result;
        switch (this.a) {
            // Kinds 0, 1 and the default (library internals under obfuscated names:
            // CardMultilineWidget, FutureKt, LongPressTextDragObserverKt) only the libraries' own
            // code could run; they were dropped.
            case 2:
                Composer composer = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                // The same skip check as the other composable lambdas applies here. A changed
                // value of 2 gives false, so the composer may skip the snackbar host and jump to
                // the group end.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1893929972, intValue, -1, "com.zoho.invoice.modules.taxRegistration.kotlin.screen.TaxRegistrationListScreen.<anonymous> (TaxRegistrationListScreen.kt:143)");
                    }
                    SnackbarHostKt.SnackbarHost((SnackbarHostState) this.b, null, null, composer, 6, 6);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Keeps the content emitted earlier for this group instead of recomposing the
                    // snackbar host.
                    composer.skipToGroupEnd();
                }
                result = Unit.INSTANCE;
                return result;

            default:
                // Reached for every kind other than 2, so a lambda built with such a kind fails on
                // its first call, not at construction.
                throw new IllegalArgumentException("No lambda of kind " + this.a);
        }
    }
}
