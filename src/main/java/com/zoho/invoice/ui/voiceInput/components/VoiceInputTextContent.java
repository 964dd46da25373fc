/*
 * Restart lambda that repeats a HintText call with its stored text and modifier when Compose
 * recomposes that scope.
 */
package com.zoho.invoice.ui.voiceInput.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class VoiceInputTextContent implements Function2 {
    public final String text;
    public final Modifier modifier;
    public final int changed;
    public final int changed1;

    /**
     * Parameters run flags first and text last, unlike the field order. Callers must keep this
     * order because the two int flags can be swapped without a compile error.
     */
    public VoiceInputTextContent(int changed, int changed1, Modifier modifier, String text) {
        this.text = text;
        this.modifier = modifier;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        // The force bit is added only to changed, and changed1 is passed through as stored.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // Only the stored flag pair drives HintText's skip checks; the flags passed to invoke are
        // ignored.
        VoiceInputTextsKt.HintText(this.text, this.modifier, composer, updateChangedFlags, this.changed1);
        return Unit.INSTANCE;
    }
}
