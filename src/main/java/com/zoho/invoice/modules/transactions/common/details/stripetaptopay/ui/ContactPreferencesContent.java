/*
 * Composable content for two activities, chosen by switchingField. Value 0 wraps the tap-to-pay
 * content in CoreTheme for StripeTapToPayActivity, and any other value shows the contact
 * preferences screen for ContactPreferencesActivity. Compose calls invoke with the Composer and
 * the changed-flags int, and the stored activity is cast to the type that branch needs.
 */
package com.zoho.invoice.modules.transactions.common.details.stripetaptopay.ui;

import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.theme4.CoreTheme;

import com.zoho.invoice.ui.preferences.ContactPreferencesActivity;
import com.zoho.modules.settings.preference.contacts.presentation.ContactFieldComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContactPreferencesContent implements Function2 {
    public final int switchingField;
    public final AppCompatActivity activity;

    public ContactPreferencesContent(AppCompatActivity activity, int switchingField) {
        this.switchingField = switchingField;
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        AppCompatActivity appCompatActivity = this.activity;
        // Value 0 expects a StripeTapToPayActivity and every other value a
        // ContactPreferencesActivity; a mismatch throws ClassCastException at the cast.
        switch (this.switchingField) {
            case 0:
                StripeTapToPayActivity stripeTapToPayActivity = (StripeTapToPayActivity) appCompatActivity;
                Composer composer = (Composer) p1;
                int changed = ((Integer) p2).intValue();
                // The body runs unless the low two bits of changed equal 2 and the composer allows
                // skipping. For example, changed = 2 may skip, while changed = 1 has bit 0 set and
                // forces a run. When the body is skipped, skipToGroupEnd keeps the previous
                // output.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Trace events are emitted only while a trace is being recorded, and each
                    // start is paired with the end below.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1889606822, changed, -1, "com.zoho.invoice.modules.transactions.common.details.stripetaptopay.ui.StripeTapToPayActivity.onCreate.<anonymous> (StripeTapToPayActivity.kt:96)");
                    }
                    // rememberComposableLambda holds the inner content, so the same lambda
                    // instance is reused across recompositions of this group.
                    CoreTheme.INSTANCE.CoreComposeTheme(false, (Function2) ComposableLambdaKt.rememberComposableLambda(-1931376001, true, new StripeTapToPayContent(stripeTapToPayActivity), composer, 54), composer, 48, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                ContactPreferencesActivity contactPreferencesActivity = (ContactPreferencesActivity) appCompatActivity;
                Composer composer2 = (Composer) p1;
                int changed2 = ((Integer) p2).intValue();
                if (composer2.shouldExecute((changed2 & 3) != 2, changed2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1015159889, changed2, -1, "com.zoho.invoice.ui.preferences.ContactPreferencesActivity.onCreate.<anonymous>.<anonymous> (ContactPreferencesActivity.kt:22)");
                    }
                    boolean activityChanged = composer2.changedInstance(contactPreferencesActivity);
                    Object rememberedValue = composer2.rememberedValue();
                    // A new back callback is built only when the activity instance changed or
                    // nothing is stored yet. Otherwise the remembered one is reused, so the screen
                    // receives the same callback object across recompositions.
                    if (activityChanged || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = (Function0<Unit>) () -> {
                            // The screen's back arrow goes through the activity's back dispatcher.
                            contactPreferencesActivity.getOnBackPressedDispatcher().onBackPressed();
                            return Unit.INSTANCE;
                        };
                        composer2.updateRememberedValue(rememberedValue);
                    }
                    ContactFieldComponent.ContactPreferencesScreen(null, (Function0) rememberedValue, composer2, 0);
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
