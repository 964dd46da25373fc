/*
 * Replays one of two composable calls from two captured values and a captured changed mask when
 * invoked with a Composer and an Integer. Kind 0 provides a composition-local context around
 * captured content. Any other kind calls updateBranchName with a captured Context and e-way bill
 * detail state.
 */
package androidx.compose.runtime;

import androidx.compose.runtime.RecomposeScopeImplKt;

import android.content.Context;

import com.zoho.invoice.modules.newEWayBills.kotlin.screens.EWayBillPartAScreenKt;
import com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel.EWayBillDetailState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class h implements Function2 {

    public final int a;
    public final Object c;
    public final Object d;
    /**
     * Changed mask saved at capture; each replay ORs in 1 before updateChangedFlags.
     */
    public final int b;

    public h(Object captured1, Object captured2, int changed, int i) {
        this.a = i;
        this.c = captured1;
        this.d = captured2;
        this.b = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        switch (this.a) {
            case 0:
                CompositionLocalKt.CompositionLocalProvider((CompositionLocalContext) this.c, (Function2) this.d, (Composer) first, RecomposeScopeImplKt.updateChangedFlags(this.b | 1));
                return Unit.INSTANCE;
            default:
                ((Integer) second).intValue();
                // The Integer argument is unboxed only to be dropped, so the recomposition mask
                // always comes from the captured field b.
                EWayBillPartAScreenKt.updateBranchName((Context) this.c, (EWayBillDetailState) this.d, (Composer) first, RecomposeScopeImplKt.updateChangedFlags(this.b | 1));
                return Unit.INSTANCE;
        }
    }
}
