/*
 * Draws the general preference screen's title bar. The title depends on whether the rounding
 * increment screen is showing, and the bar gets a remembered action built from that flag, the view
 * handler and the back callback. The action decides what happens on tap. On the rounding increment
 * screen it hides that screen through the view model; otherwise it runs the back callback. The
 * action is rebuilt only when one of its three inputs changes.
 */
package com.zoho.modules.settings.preference.general.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class GeneralPreferenceViewContent implements Function2 {
    /**
     * True when the bar serves the rounding increment screen. It selects both the title string and
     * the action's behaviour.
     */
    public final boolean isRoundingIncrement;
    public final GeneralPreferenceViewHandler viewHandler;
    public final Function0<Unit> onBackClick;

    public GeneralPreferenceViewContent(boolean isRoundingIncrement, GeneralPreferenceViewHandler viewHandler, Function0<Unit> onBackClick) {
        this.isRoundingIncrement = isRoundingIncrement;
        this.viewHandler = viewHandler;
        this.onBackClick = onBackClick;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        int changed = (Integer) o1;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1310135659, changed, -1, "com.zoho.modules.settings.preference.general.presentation.GeneralPreferenceViewHandler.GeneralPreferenceView.<anonymous> (GeneralPreferenceViewHandler.kt:154)");
            }
            // The replace group brackets the remembered slot for this call site. Its start and the
            // endReplaceGroup below must stay paired, or the composer's group structure breaks.
            composer.startReplaceGroup(1883694247);
            boolean isRoundingIncrementScreen = this.isRoundingIncrement;
            // For example, true shows the configure rounding increment title and false shows the
            // general preferences title.
            String title = StringResources_androidKt.stringResource(isRoundingIncrementScreen ? com.zoho.erp.retail.R.string.zb_android_configure_rounding_increment : com.zoho.erp.retail.R.string.zb_preferences_general, composer, 0);
            long settingIconColor = ColorResources_androidKt.colorResource(com.zoho.erp.retail.R.color.zb_setting_status, composer, 0);
            // The flag, the handler instance and the back callback all key the remembered action.
            // If any of them is dropped from the key, the title bar keeps an action built with
            // outdated values.
            boolean invalid = composer.changed(isRoundingIncrementScreen);
            GeneralPreferenceViewHandler generalPreferenceViewHandler = this.viewHandler;
            // The checks are combined with a non-short-circuit |, so every changed call runs each
            // time and records its current value in the slot table, even when an earlier check
            // already returned true.
            boolean invalid2 = invalid | composer.changedInstance(generalPreferenceViewHandler);
            Function0<Unit> backClick = this.onBackClick;
            boolean invalid3 = invalid2 | composer.changed(backClick);
            Object value = composer.rememberedValue();
            if (invalid3 || value == Composer.Companion.getEmpty()) {
                value = new RoundingActionClickHandler(isRoundingIncrementScreen, generalPreferenceViewHandler, backClick);
                composer.updateRememberedValue(value);
            }
            // The icon colour, the chosen title and the remembered action are passed to the bar.
            // The action is cast back to Function0 because the slot stores it as Object.
            GeneralPreferenceBarsKt.generalPreferenceTitleBar(settingIconColor, title, (Function0) value, composer, 0);
            composer.endReplaceGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Reached only when the inputs are unchanged and skipping is allowed. The bar drawn
            // earlier is kept as it was.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
