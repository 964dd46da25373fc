/*
 * Holds a MutableState and a kind. invoke() passes the state to
 * PlatformDefaultTextContextMenuProviders_androidKt.c for kind 0, or to TextFieldUIKt.f for any
 * other kind, and returns that result unchanged.
 */
package androidx.compose.foundation.text.contextmenu.internal;

import androidx.compose.runtime.MutableState;

import com.stripe.android.uicore.elements.TextFieldUIKt;

import kotlin.jvm.functions.Function0;

public final class b0 implements Function0 {
    // Selects which lambda body invoke() runs.
    public final int a;
    public final MutableState b;

    public b0(MutableState mutableState, int kind) {
        this.a = kind;
        this.b = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return PlatformDefaultTextContextMenuProviders_androidKt.c(this.b);
            default:
                return TextFieldUIKt.f(this.b);
        }
    }
}
