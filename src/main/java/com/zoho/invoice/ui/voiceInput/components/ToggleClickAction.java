/*
 * Click callback for an entity: while editing, it sets the shared visibility state to true;
 * otherwise it runs the entity's own onClick action.
 */
package com.zoho.invoice.ui.voiceInput.components;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleClickAction implements Function0 {
    public final boolean isEditing;
    public final VoiceEntity callbacks;
    public final MutableState visibleState;

    public ToggleClickAction(boolean isEditing, VoiceEntity voiceEntity, MutableState visibleState) {
        this.isEditing = isEditing;
        this.callbacks = voiceEntity;
        this.visibleState = visibleState;
    }

    @Override
    public final Object invoke() {
        // The editing flag is fixed at construction, so a change of editing mode needs a new
        // instance.
        if (isEditing) {
            visibleState.setValue(Boolean.TRUE);
        } else {
            callbacks.onClick.invoke();
        }
        return Unit.INSTANCE;
    }
}
