/*
 * Supplies the body of a composable lambda that shows the custom-module list's empty state. Each
 * instance captures a callback, the list view model and a boolean state. When the composer invokes
 * it, it reads the state, asks the view model's formatter whether a record can be created for the
 * current query, and passes both booleans and the callback to the empty-state composable. Any kind
 * value runs this same body.
 */
package androidx.compose.foundation.text.selection;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;

import com.zoho.finance.module.custommodule.common.CustomModuleFormatter;
import com.zoho.finance.module.custommodule.list.ui.CustomModuleListScreenKt;
import com.zoho.finance.module.custommodule.list.viewmodel.CustomModuleListViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class m0_2 implements Function2 {
    public final int a;
    public final Object b;
    public final Object c;
    public final Object d;

    public m0_2(Object function, Object viewModel, int kind, Object state) {
        this.a = kind;
        this.b = function;
        this.c = viewModel;
        this.d = state;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // a selects which lambda body this instance runs
        switch (this.a) {
            // Kind 0 (library internals under obfuscated names: SelectionContainerKt) only the
            // libraries' own code could run; it was dropped.
            default: {
                Function0 function = (Function0) this.b;
                CustomModuleListViewModel viewModel = (CustomModuleListViewModel) this.c;
                State state = (State) this.d;
                Composer composer = (Composer) first;
                int intValue = (Integer) second;
                // Bits 0 and 1 of the changed value decide the first argument. For example, 6 has
                // low bits 2, which gives false, while 5 has low bits 1, which gives true. Bit 0
                // is passed separately.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(722905529, intValue, -1, "com.zoho.finance.module.custommodule.list.ui.CustomModuleListScreen.<anonymous> (CustomModuleListScreen.kt:258)");
                    }
                    // The state must hold a Boolean, and it is unboxed here.
                    boolean booleanValue = (Boolean) state.getValue();
                    CustomModuleFormatter formatter = viewModel.customModuleFormatter;
                    String query = viewModel.getQuery();
                    // A null query becomes the empty string, so the formatter always gets a
                    // non-null string.
                    CustomModuleListScreenKt.CustomModuleListEmptyState(booleanValue, formatter.canCreateRecord(query == null ? "" : query), function, composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // When the body is not run, the composer skips past this group's recorded
                    // contents.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
