/*
 * Wraps two composable screen calls as Function2 lambdas given a Composer and a changed Integer.
 * Kind 3 renders a detail field from the two captured strings. Any other kind calls
 * TransporterScreen on the captured fragment with the captured callback. Both pass the captured
 * flags, with bit 0 set, through updateChangedFlags instead of the incoming value.
 */
package androidx.compose.foundation.text;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.zoho.finance.module.custommodule.details.ui.CustomModuleDetailScreenKt;
import com.zoho.invoice.modules.newEWayBills.kotlin.fragment.otherdetails.AddOrEditTransporterFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class m1_2 implements Function2 {
    public final int a;
    public final Object c;
    public final Object d;
    public final int b;

    public m1_2(Object first, Object second, int flags, int kind) {
        this.a = kind;
        this.c = first;
        this.d = second;
        this.b = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.a) {
            // Kinds 0, 1, 2 (library internals under obfuscated names: ContextMenu_androidKt,
            // EventReporterProviderUtilKt, PrimaryButtonNewKt) only the libraries' own code could
            // run; they were dropped.
            case 3:
                // Unlike the default branch, this one never touches p2, so a null changed value is
                // accepted here.
                CustomModuleDetailScreenKt.DetailField((String) this.c, (String) this.d, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.b | 1));
                return Unit.INSTANCE;
            default:
                ((Integer) p2).intValue();
                ((AddOrEditTransporterFragment) this.c).TransporterScreen((Function0) this.d, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.b | 1));
                return Unit.INSTANCE;
        }
    }
}
