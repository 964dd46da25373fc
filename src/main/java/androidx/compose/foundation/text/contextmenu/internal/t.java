package androidx.compose.foundation.text.contextmenu.internal;

import androidx.lifecycle.viewmodel.CreationExtras;

import com.stripe.android.link.injection.NativeLinkComponent;
import com.stripe.android.link.model.LinkAccount;
import com.stripe.android.link.ui.oauth.OAuthConsentViewModel;

import kotlin.jvm.functions.Function1;

/**
 * Applies one of four functions to three captured objects plus the invocation argument. The kind
 * sits third in the constructor, between the second and third objects, so argument order at call
 * sites must follow that layout.
 */
public final class t implements Function1 {
    // Selects which lambda body invoke() runs.
    public final int a;
    public final Object b;
    public final Object c;
    public final Object d;

    public t(Object first, Object second, int kind, Object third) {
        this.a = kind;
        this.b = first;
        this.c = second;
        this.d = third;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.a) {
            // Kinds 0, 2 and the default (library internals under obfuscated names: BorderLogic,
            // DefaultTextContextMenuDropdownProvider_androidKt, OfflineReaderDao_Impl) only the
            // libraries' own code could run; they were dropped.
            case 1:
                return ((OAuthConsentViewModel.Companion) null).a((NativeLinkComponent) this.b, (LinkAccount) this.c, (Function1) this.d, (CreationExtras) obj);
            default:
                throw new IllegalArgumentException("No lambda of kind " + this.a);
        }
    }
}
