/*
 * Holds two untyped values, a changed-flags int and a kind. invoke() casts both values for the
 * kind and calls one composable screen function. Every branch only unboxes the incoming changed
 * int and ignores it. Each passes RecomposeScopeImplKt.updateChangedFlags(b | 1) instead, so the
 * call is driven by the stored flags with the lowest bit forced on. Kind 1 shows a currency
 * selector, kind 2 shows e-way bill part A content, and any other kind shows sender email content.
 */
package androidx.compose.foundation.text.contextmenu.internal;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.zoho.invoice.modules.currency.kotlin.ui.AddCurrencyScreenKt;
import com.zoho.invoice.modules.newEWayBills.kotlin.screens.EWayBillPartAScreenKt;
import com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel.EWayBillDetailState;
import com.zoho.modules.settings.senderEmailPreference.ui.AddNewSenderEmailPreferenceKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class u implements Function2 {
    // Selects which lambda body invoke() runs.
    public final int a;
    /**
     * c and d take the constructor's first and second values. Their types differ per kind.
     */
    public final Object c;
    public final Object d;
    public final int b;

    public u(Object first, Object second, int changedFlags, int kind) {
        this.a = kind;
        this.c = first;
        this.d = second;
        this.b = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.a) {
            // Kind 0 (library internals under obfuscated names:
            // DefaultTextContextMenuDropdownProvider_androidKt) only the libraries' own code could
            // run; it was dropped.
            case 1: {
                // The value is cast without unboxing, so it may be null here.
                Integer value = (Integer) this.c;
                Function1 function1 = (Function1) this.d;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Example: stored flags 4 become 4 | 1 = 5 before updateChangedFlags. Stored flags
                // 5 stay 5.
                AddCurrencyScreenKt.currencySelector(value, function1, composer, RecomposeScopeImplKt.updateChangedFlags(this.b | 1));
                return Unit.INSTANCE;
            }
            case 2: {
                Context context = (Context) this.c;
                EWayBillDetailState state = (EWayBillDetailState) this.d;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                EWayBillPartAScreenKt.partAContent(context, state, composer, RecomposeScopeImplKt.updateChangedFlags(this.b | 1));
                return Unit.INSTANCE;
            }
            // Any kind other than 1 and 2 lands here, so c must be a Function0 and d a Function1.
            default: {
                Function0 function0 = (Function0) this.c;
                Function1 function1 = (Function1) this.d;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                AddNewSenderEmailPreferenceKt.senderEmailContent(function0, function1, composer, RecomposeScopeImplKt.updateChangedFlags(this.b | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
