/*
 * Wraps one of two composable calls as a function of a composer and a boxed int, picked by the
 * kind fixed at construction. Kind 0 draws a Canvas from a modifier and a draw callback, and any
 * other kind calls updateLocationDetails with a view model and a context. Both paths ignore the
 * incoming int, pass the saved flags with bit 0 set through updateChangedFlags, and return Unit.
 */
package androidx.compose.foundation;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.zoho.invoice.modules.newEWayBills.kotlin.screens.EWayBillPartAScreenKt;
import com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel.EWayBillViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class c0 implements Function2 {
    public final int a;
    public final Object c;
    public final Object d;
    public final int b;

    /**
     * Kind 0 needs primary to be a Modifier and secondary a Function1, and every other kind needs
     * an EWayBillViewModel and a Context, or the casts in invoke throw.
     */
    public c0(Object primary, Object secondary, int changed, int kind) {
        this.a = kind;
        this.c = primary;
        this.d = secondary;
        this.b = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int changedFlags = ((Integer) changed).intValue();
        switch (a) {
            case 0:
                CanvasKt.Canvas((Modifier) this.c, (Function1) this.d, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.b | 1));
                return Unit.INSTANCE;
            default:
                EWayBillViewModel eWayBillViewModel = (EWayBillViewModel) this.c;
                Context context = (Context) this.d;
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.b | 1);
                EWayBillPartAScreenKt.updateLocationDetails(eWayBillViewModel, context, (Composer) composer, updatedFlags);
                return Unit.INSTANCE;
        }
    }
}
