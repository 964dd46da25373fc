/*
 * Callback that forwards entered text to the close-register view model. It uses a format reference
 * built around a VellaTorViewModel.
 */
package register.closeRegister.ui.screen;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import register.closeRegister.ui.viewmodel.CloseRegisterViewModel;

import vellaTor.viewmodel.VellaTorViewModel;

public final class VellaTorSearchHandler implements Function1 {
    public final CloseRegisterViewModel viewModel;
    public final VellaTorViewModel vellaTorViewModel;

    public VellaTorSearchHandler(CloseRegisterViewModel closeRegisterViewModel, VellaTorViewModel vellaTorViewModel) {
        this.viewModel = closeRegisterViewModel;
        this.vellaTorViewModel = vellaTorViewModel;
    }

    @Override
    public final Object invoke(Object o) {
        String searchTerm = (String) o;
        // The argument must be a String, or the cast fails. Each call wraps vellaTorViewModel in a
        // new format reference before passing it to updateAmount.
        this.viewModel.updateAmount(searchTerm, new RICloseRegisterBottomSheetFormatReference(this.vellaTorViewModel));
        return Unit.INSTANCE;
    }
}
