/*
 * Restart lambda that calls EntityCard again with its stored VoiceEntity and index when that
 * composable's scope is recomposed.
 */
package com.zoho.invoice.ui.voiceInput.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EntityCardContent implements Function2 {
    public final VoiceEntity entity;
    public final int index;
    public final int changed;

    public EntityCardContent(VoiceEntity voiceEntity, int index, int changed) {
        this.entity = voiceEntity;
        this.index = index;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).intValue();
        // The incoming flags are dropped. The stored flags get bit 0 to force a rerun, then are
        // converted and passed on.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        EntityCardKt.EntityCard(this.entity, this.index, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
