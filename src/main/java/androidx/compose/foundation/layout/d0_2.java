package androidx.compose.foundation.layout;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;

import com.zoho.invoice.address.fragment.AddOrEditAddressFragment;
import com.zoho.invoice.address.viewmodel.AddressUIState;
import com.zoho.invoice.modules.settings.templates.screens.DialogHelper;
import com.zoho.invoice.modules.settings.templates.viewmodel.TemplateViewerState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Function2 whose body is chosen by a. 2 builds the address screen, and any other value shows the template viewer
 * dialog. Each branch casts b and c to its own types, so they must match the selector.
 */
public final class d0_2 implements Function2 {
    // Selects which lambda body invoke runs.
    public final int a;
    public final Object b;
    public final Object c;

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        switch (this.a) {
            // Case 0 (Compose's contextual flow-row overflow internals) only the library's own code
            // could run; it was dropped. Case 1 (CMListParamInput's outlined field container) no
            // caller builds, and Material's Container takes Dp values (a value class), so its JVM
            // name is mangled and Java can't call it; it was dropped too.
            case 2:
                Composer composer3 = (Composer) arg1;
                int intValue3 = ((Number) arg2).intValue();
                if (!composer3.shouldExecute((intValue3 & 3) != 2, intValue3 & 1)) {
                    composer3.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(2049400971, intValue3, -1, "com.zoho.invoice.address.fragment.AddOrEditAddressFragment.updateViews.<anonymous>.<anonymous> (AddOrEditAddressFragment.kt:155)");
                }
                // The scaffold sits in its own replace group. startReplaceGroup and
                // endReplaceGroup must stay paired.
                composer3.startReplaceGroup(-1915650418);
                AddOrEditAddressFragment addOrEditAddressFragment = (AddOrEditAddressFragment) this.b;
                // The screen (title bar, fields or loader, save/delete bar, the back handler) is the
                // fragment's AddressScreen: Material's Scaffold takes Color values (a value class),
                // so its JVM name is mangled and Java can't call it.
                addOrEditAddressFragment.AddressScreen((AddressUIState) ((State) this.c).getValue(), Modifier.Companion, composer3, 48);
                composer3.endReplaceGroup();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer4 = (Composer) arg1;
                int intValue4 = ((Number) arg2).intValue();
                if (!composer4.shouldExecute((intValue4 & 3) != 2, intValue4 & 1)) {
                    composer4.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1076194848, intValue4, -1, "com.zoho.invoice.modules.settings.templates.screens.TemplateViewerScreen.<anonymous> (TemplateViewerScreen.kt:119)");
                }
                TemplateViewerState templateViewerState = (TemplateViewerState) this.b;
                // The dialog state and data come from the state in b. The callback in c is handed
                // to the dialog.
                DialogHelper.show(templateViewerState.dialogState, templateViewerState.dialogData, (Function1) this.c, composer4, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
        }
    }

    public d0_2(int i, Object first, Object second) {
        this.a = i;
        this.b = first;
        this.c = second;
    }
}
