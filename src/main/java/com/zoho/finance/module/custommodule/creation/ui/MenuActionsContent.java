/*
 * Composable body for a bottom sheet row of actions: it shows a title and subtitle and wires two
 * callbacks to the sheet state. The first callback hides the sheet and launches a permission
 * request with the stored permission array; the second is built from the sheet state alone. Both
 * callbacks are remembered in the composer's slot table and rebuilt only when their inputs change.
 */
package com.zoho.finance.module.custommodule.creation.ui;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import components.ActionButtonRow;
import components.BottomSheetState2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MenuActionsContent implements Function2 {
    public final String title;
    public final String subtitle;
    public final BottomSheetState2 controller;
    public final ManagedActivityResultLauncher launcher;
    public final String[] permissions;

    public MenuActionsContent(String str, String str2, BottomSheetState2 bottomSheetState2, ManagedActivityResultLauncher managedActivityResultLauncher, String[] strArr) {
        this.title = str;
        this.subtitle = str2;
        this.controller = bottomSheetState2;
        this.launcher = managedActivityResultLauncher;
        this.permissions = strArr;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1237330297, intValue, -1, "com.zoho.finance.module.custommodule.creation.ui.HandleMenuActions.<anonymous>.<anonymous>.<anonymous> (CustomModuleCreationScreen.kt:1397)");
            }
            String str = this.title;
            // A null title or subtitle is shown as an empty string, so the row never receives null
            // text.
            if (str == null) {
                str = "";
            }
            String str2 = str;
            String str3 = this.subtitle;
            String str4 = str3 == null ? "" : str3;
            BottomSheetState2 bottomSheetState2 = this.controller;
            // The sheet state is compared with changed, by equality, while the launcher and array
            // are compared with changedInstance, by identity; a new array with the same
            // permissions still rebuilds the callback.
            boolean changed = composer.changed(bottomSheetState2);
            ManagedActivityResultLauncher managedActivityResultLauncher = this.launcher;
            boolean changedInstance = changed | composer.changedInstance(managedActivityResultLauncher);
            String[] strArr = this.permissions;
            // All three checks are combined with bitwise OR so each one runs and keeps its slot in
            // step.
            boolean changedInstance2 = changedInstance | composer.changedInstance(strArr);
            Object rememberedValue = composer.rememberedValue();
            if (changedInstance2 || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = (Function0) () -> {
                    // The sheet closes, then the system asks for the permissions.
                    bottomSheetState2.hide();
                    managedActivityResultLauncher.launch(strArr);
                    return Unit.INSTANCE;
                };
                composer.updateRememberedValue(rememberedValue);
            }
            Function0 function0 = (Function0) rememberedValue;
            // The second callback depends only on the sheet state, so a new launcher or permission
            // array does not rebuild it.
            boolean changed2 = composer.changed(bottomSheetState2);
            Object rememberedValue2 = composer.rememberedValue();
            if (changed2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                rememberedValue2 = new androidx.compose.material3.internal.i(bottomSheetState2, 4);
                composer.updateRememberedValue(rememberedValue2);
            }
            // The permission callback goes before the one built from the sheet state.
            ActionButtonRow.Content(null, str2, 4, str4, function0, (Function0) rememberedValue2, composer, 384);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
