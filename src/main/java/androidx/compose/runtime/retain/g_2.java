/*
 * Runs one of five composable calls, chosen by the kind in a, each with the three captured
 * arguments in c, d and e, the composer passed to invoke, and the flags in b with bit 0 set and
 * run through updateChangedFlags. Kinds 1 to 4 cast the second invoke argument to Integer only to
 * check its type; its value is not read. Any kind other than 0 to 3 falls to the CheckoutAction
 * call.
 */
package androidx.compose.runtime.retain;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import compose.lambdas.FilterState;
import compose.lambdas.FilterViews;

import com.zoho.finance.module.custommodule.common.CMAttachmentNavigationState;
import com.zoho.finance.module.custommodule.creation.ui.CustomModuleCreationScreenKt;
import com.zoho.finance.module.custommodule.creation.viewmodel.CustomFieldCreationViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import register.selectRegister.screen.SelectRegisterScreenKt;
import checkout.CheckoutActionsKt;

public final class g_2 implements Function2 {
    // Selects which wrapped call invoke() makes.
    public final int a;
    public final Object c;
    public final Object d;
    public final Object e;
    public final int b;

    /**
     * The flags come first and the kind second, followed by the three captured arguments stored in
     * c, d and e in that order.
     */
    public g_2(int changed, int kind, Object first, Object second, Object third) {
        this.a = kind;
        this.c = first;
        this.d = second;
        this.e = third;
        this.b = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.a) {
            // Calls an instance method on the registry held in c, passing d without a cast and e
            // as the content function; this branch does not check the second invoke argument.
            case 0:
                ((RetainedValuesStoreRegistry) this.c).LocalRetainedValuesStoreProvider(this.d, (Function2) this.e, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.b | 1));
                return Unit.INSTANCE;
            case 1:
                ((Integer) changed).intValue();
                FilterViews.INSTANCE.FilterChip((FilterState) this.c, (Function0) this.d, (Function0) this.e, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.b | 1));
                return Unit.INSTANCE;
            case 2:
                ((Integer) changed).intValue();
                CustomModuleCreationScreenKt.HandleAttachmentState((CMAttachmentNavigationState) this.c, (Function1) this.d, (CustomFieldCreationViewModel) this.e, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.b | 1));
                return Unit.INSTANCE;
            case 3:
                ((Integer) changed).intValue();
                // All three captured values must be Strings or null, since a null reference passes
                // each cast.
                SelectRegisterScreenKt.EmptyListViewWithLearnMore((String) this.c, (String) this.d, (String) this.e, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.b | 1));
                return Unit.INSTANCE;
            default:
                ((Integer) changed).getClass();
                CheckoutActionsKt.CheckoutAction((String) this.c, (MutableState) this.d, (Function0) this.e, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.b | 1));
                return Unit.INSTANCE;
        }
    }
}
