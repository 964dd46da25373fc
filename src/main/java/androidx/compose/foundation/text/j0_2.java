/*
 * Packages one of two parameterless actions as a Function0, chosen by kind, with two captured
 * objects in b and c. Kind 2 prepares a custom-module detail view model and calls execute with its
 * request arguments, passing onDone on through NoArgCallbackRunner. Any other kind runs a callback
 * and then hides the general-preference dialog.
 */
package androidx.compose.foundation.text;

import com.zoho.finance.module.custommodule.details.ui.NoArgCallbackRunner;
import com.zoho.finance.module.custommodule.details.viewmodel.CustomModuleDetailViewModel;
import com.zoho.modules.settings.preference.general.viewmodel.GeneralPreferenceViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class j0_2 implements Function0 {
    public final int a;
    public final Object b;
    public final Object c;

    /**
     * The captured roles swap between branches. Kind 2 expects the view model first and the
     * callback second, while the default expects the callback first and the view model second.
     */
    public j0_2(int kind, Object first, Object second) {
        this.a = kind;
        this.b = first;
        this.c = second;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object link;
        switch (this.a) {
            // Kinds 0, 1 (library internals under obfuscated names: BasicTextKt,
            // SavedPaymentMethodTabLayoutUIKt) only the libraries' own code could run; they were
            // dropped.
            case 2:
                CustomModuleDetailViewModel customModuleDetailViewModel = (CustomModuleDetailViewModel) this.b;
                Function0 onDone = (Function0) this.c;
                // prepare is called before the request arguments are read and execute is called,
                // all on the same view model.
                customModuleDetailViewModel.prepare();
                customModuleDetailViewModel.execute(customModuleDetailViewModel.getRequestArguments(), new NoArgCallbackRunner(onDone, 0));
                return Unit.INSTANCE;
            default:
                Function0 unCheckOrphanMode = (Function0) this.b;
                GeneralPreferenceViewModel viewModel = (GeneralPreferenceViewModel) this.c;
                // The callback runs before the dialog flag is cleared. Both happen on every
                // invocation, with no guard against repeated calls.
                unCheckOrphanMode.invoke();
                viewModel.getDialogVisible().setValue(false);
                return Unit.INSTANCE;
        }
    }
}
