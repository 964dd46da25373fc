/*
 * Restart lambda shared by two composables. Variant 0 repeats ChangeButton with a VoiceEntity and
 * a Context, and any other variant repeats ConfigureRoundingIncrementSection with a String and a
 * Function0. The two Object fields are cast by variant, so the caller must store matching types in
 * this order.
 */
package com.zoho.invoice.ui.voiceInput.components;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.zoho.modules.settings.preference.general.presentation.GeneralPreferenceViewHandlerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class EntityCardLambda implements Function2 {
    public final int variant;
    public final Object first;
    public final Object second;
    /**
     * Both branches OR 1 into these flags before conversion, forcing the repeated call to run.
     */
    public final int changed;

    public EntityCardLambda(Object first, Object second, int changed, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (this.variant) {
            case 0:
                // A variant paired with fields of the wrong types fails here with a
                // ClassCastException.
                EntityCardKt.ChangeButton((VoiceEntity) this.first, (Context) this.second, (Composer) composerObj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                GeneralPreferenceViewHandlerKt.ConfigureRoundingIncrementSection((String) this.first, (Function0) this.second, (Composer) composerObj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
