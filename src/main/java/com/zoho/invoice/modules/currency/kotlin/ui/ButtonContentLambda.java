/*
 * Supplies composable bodies that each draw one control around a single click action, chosen by
 * the type code. Type 0 draws an extended floating button labelled with the new-currency string;
 * any other value draws a top bar titled with the sender-email-preferences string in the status
 * colour. Both branches check the change mask and skip the group when nothing changed; otherwise
 * they emit the control inside optional trace markers. The stored action is the callback each
 * control fires.
 */
package com.zoho.invoice.modules.currency.kotlin.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.zoho.erp.retail.R;
import com.zoho.finance.core.ui.components.TaggedCallbackWrapper;
import com.zoho.invoice.compose.components.CustomButtonKt;
import com.zoho.finance.core.ui.components.CustomLayoutKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonContentLambda implements Function2 {

    /**
     * Picks the branch in invoke; only 0 is tested, so every other value takes the top-bar path.
     */
    public final int type;
    public final Function0 action;

    public ButtonContentLambda(Function0 function0, int i) {
        this.type = i;
        this.action = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.type) {
            case 0:
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                // The low two bits decide skipping. For changed = 2 the first argument is false
                // and the low bit is 0, so the composer may skip. For changed = 0 or 3 the body
                // runs.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1439099957, changed, -1, "com.zoho.invoice.modules.currency.kotlin.ui.CurrencyListScreen.<anonymous> (CurrencyListScreen.kt:242)");
                    }
                    String label = StringResources_androidKt.stringResource(R.string.zb_new_currency, composer, 0);
                    Function0 action = this.action;
                    // Reuse the remembered callback unless the action changed.
                    boolean actionChanged = composer.changed(action);
                    Object onClick = composer.rememberedValue();
                    // Also taken on first composition, when the slot still holds the empty marker,
                    // so the wrapper is built once and reused across recompositions.
                    if (actionChanged || onClick == Composer.Companion.getEmpty()) {
                        onClick = new TaggedCallbackWrapper(action, 1);
                        composer.updateRememberedValue(onClick);
                    }
                    CustomButtonKt.extendedFab(null, label, null, false, null, (Function0) onClick, composer, 0, 29);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int changed2 = ((Number) obj2).intValue();
                if (composer2.shouldExecute((changed2 & 3) != 2, changed2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1846806319, changed2, -1, "com.zoho.modules.settings.senderEmailPreference.ui.SenderEmailPreferenceHomeScreen.<anonymous> (SenderEmailPreferenceViewHandler.kt:101)");
                    }
                    String title = StringResources_androidKt.stringResource(R.string.zb_sender_email_preferences, composer2, 0);
                    // Unlike the first branch, the action goes to the top bar as is, with no
                    // remembered wrapper.
                    CustomLayoutKt.CustomTopBar(null, ColorResources_androidKt.colorResource(R.color.zb_setting_status, composer2, 0), title, false, null, null, null, this.action, composer2, 0, 121);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
