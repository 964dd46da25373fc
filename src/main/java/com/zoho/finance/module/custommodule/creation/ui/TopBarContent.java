/*
 * Composable top bar for the creation screen: it picks an edit or new title formatted with the
 * module name, builds an actions slot from the shared state, and remembers a back callback built
 * from the edit flag, back handler and state. Everything is handed to CustomTopBar with the
 * gradient color and centered horizontal alignment.
 */
package com.zoho.finance.module.custommodule.creation.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.zoho.erp.retail.R;
import com.zoho.finance.core.ui.components.CustomLayoutKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TopBarContent implements Function2 {
    public final boolean isEdit;
    public final String moduleName;
    public final Function0 onBack;
    public final MutableState state;

    public TopBarContent(String moduleName, Function0 onBack, boolean isEdit, MutableState state) {
        this.isEdit = isEdit;
        this.moduleName = moduleName;
        this.onBack = onBack;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1682083162, intValue, -1, "com.zoho.finance.module.custommodule.creation.ui.CustomModuleCreationScreen.<anonymous>.<anonymous> (CustomModuleCreationScreen.kt:287)");
            }
            Modifier.Companion companion = Modifier.Companion;
            long color = ColorResources_androidKt.colorResource(R.color.zb_cm_creation_gradient_color, composer, 0);
            Alignment.Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();
            boolean z = this.isEdit;
            String title;
            // The edit and new paths open replace groups with different keys, so switching the
            // flag swaps the title's group instead of reusing the other branch's slots.
            if (z) {
                composer.startReplaceGroup(-1574204287);
                // The module name fills the title's format argument; for example, a module called
                // Orders yields the edit string with Orders in place.
                title = StringResources_androidKt.stringResource(R.string.zb_cm_edit_title, new Object[]{this.moduleName}, composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1574200800);
                title = StringResources_androidKt.stringResource(R.string.zb_cm_new_title, new Object[]{this.moduleName}, composer, 0);
                composer.endReplaceGroup();
            }
            // rememberComposableLambda keeps one lambda instance across recompositions under its
            // key and updates what it wraps, so the top bar does not see a new actions object on
            // every pass.
            ComposableLambda actions = ComposableLambdaKt.rememberComposableLambda(955894922, true, new androidx.compose.foundation.text.s0_2(this.state, 2), composer, 54);
            // The back callback is rebuilt only when the edit flag or the back handler changes;
            // the state object is captured but not compared.
            boolean zChanged = composer.changed(z) | composer.changed(this.onBack);
            Object objRememberedValue = composer.rememberedValue();
            if (zChanged || objRememberedValue == Composer.Companion.getEmpty()) {
                objRememberedValue = new ConfirmDismissAction(z, this.onBack, this.state);
                composer.updateRememberedValue(objRememberedValue);
            }
            CustomLayoutKt.CustomTopBar(companion, color, title, true, centerHorizontally, null, (Function2) actions, (Function0) objRememberedValue, composer, 100884486, 196);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
