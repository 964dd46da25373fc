/*
 * Restart lambda for SelectRegisterScreen: it captures the view model, five callbacks, the
 * switch-role flag and the changed mask, and each invoke replays the original call on the given
 * Composer and returns Unit.
 */
package register.selectRegister.screen;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import register.selectRegister.viewModel.SelectRegisterViewModel;

public final class SelectRegisterContentLambda implements Function2 {
    public final SelectRegisterViewModel $viewModel;
    
    public final Function0 $onBack;
    
    public final Function0 $onRefresh;
    public final Function0 $onLogout;
    public final Function0 $onSwitchRole;
    /**
     * Passed through unchanged; SelectRegisterScreen receives it between onSwitchRole and
     * onItemSelect.
     */
    public final boolean $showSwitchRole;
    public final Function0 $onItemSelect;
    public final int $$changed;
    
    public SelectRegisterContentLambda(SelectRegisterViewModel viewModel, Function0 onBack,Function0 onRefresh,Function0 onLogout,Function0 onSwitchRole, boolean showSwitchRole, Function0 onItemSelect,int changed) {
        this.$viewModel = viewModel;
        this.$onBack = onBack;
        this.$onRefresh = onRefresh;
        this.$onLogout = onLogout;
        this.$onSwitchRole = onSwitchRole;
        this.$showSwitchRole = showSwitchRole;
        this.$onItemSelect = onItemSelect;

        this.$$changed = changed;
    }
    
    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer p1Composer = (Composer)p1;
        ((Integer) p2).intValue();
        // The second argument is ignored; OR-ing bit 0 into the stored mask forces the restarted
        // call to run rather than skip.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        
        SelectRegisterViewModel viewModel = $viewModel;
        Function0 onBack = $onBack;
        Function0 onRefresh = $onRefresh;
        Function0 onLogout = $onLogout;
        Function0 onSwitchRole = $onSwitchRole;
        boolean showSwitchRole = $showSwitchRole;
        Function0 onItemSelect = $onItemSelect;
        

        // All five callbacks share the type Function0, so the argument order here must match the
        // parameter order of SelectRegisterScreen exactly; swapping two still compiles but wires
        // each callback to the wrong action.
        SelectRegisterScreenKt.SelectRegisterScreen(viewModel, onBack, onRefresh, onLogout, onSwitchRole, showSwitchRole, onItemSelect, p1Composer, flags);
        return Unit.INSTANCE;
    }
}
