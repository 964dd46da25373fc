/*
 * Restart lambda for the available-cash card. It keeps the VellaTorViewModel, modifier, label,
 * value, focus requester, value-change callback and changed flags. On invoke, it calls
 * RIAvailableCashWithDifferenceCard again with them and returns Unit.
 */
package register.closeRegister.ui.screen;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import vellaTor.viewmodel.VellaTorViewModel;

public final class VellaTorComposable implements Function2 {
    public final VellaTorViewModel viewModel;
    public final Modifier modifier;
    public final String label;
    /**
     * A boxed Double, so null can be passed through to the card.
     */
    public final Double value;
    public final FocusRequester focusRequester;
    public final Function1 onValueChange;
    public final int changed;

    public VellaTorComposable(VellaTorViewModel vellaTorViewModel, Modifier modifier, String str, Double d2, FocusRequester focusRequester, Function1 function1, int i) {
        this.viewModel = vellaTorViewModel;
        this.modifier = modifier;
        this.label = str;
        this.value = d2;
        this.focusRequester = focusRequester;
        this.onValueChange = function1;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        // Flags are ORed with 1 and run through updateChangedFlags before the card is recomposed.
        RICloseRegisterBottomSheetKt.RIAvailableCashWithDifferenceCard(this.viewModel, this.modifier, this.label, this.value, this.focusRequester, this.onValueChange, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
