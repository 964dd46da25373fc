/*
 * Restart lambda for OpenRegisterScreen: it stores the view model, the three callbacks and the
 * caller's changed mask, and each invoke re-runs OpenRegisterScreen with them on the given
 * Composer and returns Unit.
 */
package register.openRegister.ui.screen;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import register.openRegister.ui.viewmodel.OpenRegisterViewModel;

public final class OpenRegisterScreenLambda implements Function2 {
    public final register.openRegister.ui.viewmodel.OpenRegisterViewModel $viewModel;
    
    public final Function0 $onBack;
    
    public final Function0 $onSubmit;
    public final Function0 $onDismiss;
    /**
     * Changed mask from the original call; it is reused on every restart rather than recomputed.
     */
    public final int $$changed;
    
    public OpenRegisterScreenLambda(register.openRegister.ui.viewmodel.OpenRegisterViewModel viewModel,Function0 onBack,Function0 onSubmit, Function0 onDismiss,int changed) {
        this.$viewModel = viewModel;
        this.$onBack = onBack;
        this.$onSubmit = onSubmit;
        this.$onDismiss = onDismiss;
        this.$$changed = changed;
    }
    
    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer p1Composer = (Composer)p1;
        ((Integer) p2).intValue();
        // The incoming int is ignored; OR-ing bit 0 into the stored mask marks the call as forced,
        // so the restarted OpenRegisterScreen does not skip itself.
        int $dirty = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
        OpenRegisterScreenKt.OpenRegisterScreen($viewModel, $onBack,$onSubmit,$onDismiss, p1Composer, $dirty);
        return Unit.INSTANCE;
    }
}
