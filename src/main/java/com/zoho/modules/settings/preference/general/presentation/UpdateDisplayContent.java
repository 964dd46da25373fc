/*
 * Composable body that draws the general preference screen. Each time it runs, it creates a view
 * handler from the fragment's view model and renders that handler's GeneralPreferenceView with the
 * key "module_pref_general" and a back action. The back action is remembered and rebuilt only when
 * the fragment instance changes.
 */
package com.zoho.modules.settings.preference.general.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class UpdateDisplayContent implements Function2 {
    public final GeneralPreferenceFragment fragment;

    public UpdateDisplayContent(GeneralPreferenceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        int changed = (Integer) o1;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-894225325, changed, -1, "com.zoho.modules.settings.preference.general.presentation.GeneralPreferenceFragment.updateDisplay.<anonymous>.<anonymous> (GeneralPreferenceFragment.kt:99)");
            }
            // The handler is not remembered, so every run of this body makes a fresh handler
            // around whatever getViewModel returns at that moment.
            GeneralPreferenceViewHandler generalPreferenceViewHandler = new GeneralPreferenceViewHandler(this.fragment.getViewModel());
            GeneralPreferenceFragment generalPreferenceFragment = this.fragment;
            // changedInstance compares by identity, so the remembered back action is rebuilt only
            // when a different fragment object is captured.
            boolean invalid = composer.changedInstance(generalPreferenceFragment);
            Object value = composer.rememberedValue();
            if (invalid || value == Composer.Companion.getEmpty()) {
                value = (Function0) () -> {
                    // The screen's back arrow: the fragment's own back handling.
                    generalPreferenceFragment.onBackPressed();
                    return Unit.INSTANCE;
                };
                composer.updateRememberedValue(value);
            }
            generalPreferenceViewHandler.GeneralPreferenceView("module_pref_general", (Function0) value, composer, 48);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
