package androidx.compose.foundation.text;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.zoho.invoice.address.fragment.AddOrEditAddressFragment;
import com.zoho.invoice.address.viewmodel.AddressUIState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Two-argument function over three captured values and flags. Kind 0 goes to the link scope target
 * and any other kind to the address screen.
 */
public final class n3_2 implements Function2 {
    public final int a;
    public final Object c;
    public final Object d;
    public final Object e;
    public final int b;

    /**
     * Flags and kind come first here, ahead of the three captured values.
     */
    public n3_2(int flags, int kind, Object first, Object second, Object third) {
        this.a = kind;
        this.c = first;
        this.d = second;
        this.e = third;
        this.b = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.a) {
            // Kind 0 (library internals under obfuscated names: TextLinkScope) only the libraries'
            // own code could run; it was dropped.
            // The caller's changed value is ignored entirely. Bit 0 of the stored flags is set and
            // recomputed before the screen is called.
            default:
                ((AddOrEditAddressFragment) this.c).AddressScreen((AddressUIState) this.d, (Modifier) this.e, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.b | 1));
                return Unit.INSTANCE;
        }
    }
}
