package com.zoho.invoice.modules.settings.common;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The settings screen's voice-over-invoice card as a composable lambda: composing it runs the
 * VoiceOverInvoiceCardContent composable for the fragment. (A class can't share that composable's
 * name and parameters in its package.)
 */
public final class VoiceOverInvoiceCardLambda implements Function2<Composer, Integer, Unit> {

    public final SettingsFragment fragment;

    public VoiceOverInvoiceCardLambda(SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(Composer composer, Integer changed) {
        // When the low two bits of changed equal 2 the body may be skipped if the composer allows
        // it; otherwise the card is composed.
        int flags = changed.intValue();
        if (!composer.shouldExecute((flags & 3) != 2, flags & 1)) {
            composer.skipToGroupEnd();
        } else {
            VoiceOverInvoiceCardContentKt.VoiceOverInvoiceCardContent(fragment, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
