/*
 * Restart lambda for VoiceInputWaveform.Waveform that stores the modifier, elevation, container
 * and content colors, border width and enabled flag of one call. It repeats that call with the
 * composer given at recomposition.
 */
package com.zoho.invoice.ui.voiceInput.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StyledBoxContent implements Function2 {
    public final Modifier modifier;
    public final float elevation;
    /**
     * Colors are kept as raw long values, the packed form Compose uses for Color, and passed back
     * as stored.
     */
    public final long containerColor;
    public final long contentColor;
    public final float borderWidth;
    public final boolean enabled;
    public final int changed;

    public StyledBoxContent(Modifier modifier, float elevation, long containerColor, long contentColor, float borderWidth, boolean enabled, int changed) {
        this.modifier = modifier;
        this.elevation = elevation;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.borderWidth = borderWidth;
        this.enabled = enabled;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        // Bit 0 forces Waveform to run even if its inputs compare equal; the invoke-time flags
        // play no part.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        VoiceInputWaveform.Waveform(this.modifier, this.elevation, this.containerColor, this.contentColor, this.borderWidth, this.enabled, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
