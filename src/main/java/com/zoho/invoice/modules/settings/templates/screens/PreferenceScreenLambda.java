/*
 * Replays one of two composables when invoked with a Composer, chosen by kind. Kind 0 draws the
 * color format selector for the captured ColorFormat with a one-argument callback. Any other kind
 * draws the contacts preference content for the captured view model with a no-argument callback.
 * Both paths pass the stored flags with bit 0 set.
 */
package com.zoho.invoice.modules.settings.templates.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.zoho.modules.settings.preference.contacts.presentation.ContactFieldComponent;
import com.zoho.modules.settings.preference.contacts.viewmodel.ContactsPreferenceViewModel;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ui.components.ColorFormat;

public final class PreferenceScreenLambda implements Function2 {
    // Selects which composable this lambda invokes.
    public final int kind;
    public final Object subject;
    /**
     * Typed as the common Function supertype because kind 0 casts it to Function1 and every other
     * kind to Function0. A mismatched kind and callback throws ClassCastException on invoke.
     */
    public final Function callback;
    public final int changed;

    public PreferenceScreenLambda(Object subject, Function callback, int changed, int kind) {
        this.kind = kind;
        this.subject = subject;
        this.callback = callback;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                TemplateCustomizeContent2.ColorFormatSelector((ColorFormat) this.subject, (Function1) this.callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerObj;
                ((Integer) changedObj).getClass();
                ContactFieldComponent.ContactsPreferenceContent((ContactsPreferenceViewModel) this.subject, (Function0) this.callback, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
