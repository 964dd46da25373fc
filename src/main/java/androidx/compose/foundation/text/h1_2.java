/*
 * Adapts two composable-content helpers to Function3 by kind. Kind 0 passes the content lambda,
 * composer and changed Integer to the BasicTextField singletons helper. Any other kind hands
 * snackbar data to the SnackbarHost helper.
 */
package androidx.compose.foundation.text;

import androidx.compose.material.ComposableSingletons$SnackbarHostKt;
import androidx.compose.material.SnackbarData;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class h1_2 implements Function3 {
    public final int a;

    public h1_2(int kind) {
        this.a = kind;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (this.a) {
            case 0:
                Function2 it = (Function2) p1;
                return ComposableSingletons$BasicTextFieldKt.d((Composer) p2, (Integer) p3, it);
            default:
                return ComposableSingletons$SnackbarHostKt.a((SnackbarData) p1, (Composer) p2, (Integer) p3);
        }
    }
}
