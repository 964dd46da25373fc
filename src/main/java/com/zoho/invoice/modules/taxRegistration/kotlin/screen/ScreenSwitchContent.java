/*
 * Lets the composition restart one of two preview composables. It keeps the $changed flags from
 * the first call and passes them on again, so a recomposition repeats the call the same way. Kind
 * 0 restarts TaxRegistrationScreen.Preview, and any other value restarts WalkthroughPreview.
 */
package com.zoho.invoice.modules.taxRegistration.kotlin.screen;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.zoho.invoice.ui.voiceInput.components.walkthrough.VoiceAssistantWalkthroughKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Restarts one of two parameterless composables, chosen by $kind.
public final class ScreenSwitchContent implements Function2 {
    public final int $$changed;
    public final int $kind;

    public ScreenSwitchContent(int changed, int kind) {
        this.$kind = kind;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.$kind;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (kind) {
            case 0:
                // The incoming change argument is ignored. The saved $$changed gets bit 0 set,
                // which Compose treats as the force flag, and goes through updateChangedFlags, so
                // the restarted preview runs its body instead of skipping.
                TaxRegistrationScreen.Preview(composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            default:
                VoiceAssistantWalkthroughKt.WalkthroughPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
        }
    }
}
