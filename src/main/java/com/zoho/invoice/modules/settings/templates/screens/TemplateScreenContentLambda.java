/*
 * Replays one of two composables chosen by kind, sharing an enabled flag, a Modifier and the
 * stored change flags. Kind 0 renders the customisation section for a TemplateCustomisationState
 * held in content. Any other kind renders the voice input bottom bar and treats content as its
 * no-argument action.
 */
package com.zoho.invoice.modules.settings.templates.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.zoho.invoice.modules.settings.templates.viewmodel.TemplateCustomisationState;
import com.zoho.invoice.ui.voiceInput.components.voiceInputBottomBar.VoiceInputBottomBarKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TemplateScreenContentLambda implements Function2 {
    // Selects which composable this lambda invokes.
    public final int kind;
    /**
     * Untyped because its meaning follows kind: a TemplateCustomisationState for kind 0, and a
     * Function0 otherwise. A mismatch throws ClassCastException in invoke.
     */
    public final Object content;
    public final boolean enabled;
    public final Modifier modifier;
    public final int changed;

    public TemplateScreenContentLambda(Object content, boolean enabled, Modifier modifier, int changed, int kind) {
        this.kind = kind;
        this.content = content;
        this.enabled = enabled;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).getClass();
                TemplateCustomizeContent2.CustomisationSection((TemplateCustomisationState) this.content, this.enabled, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerObj;
                ((Integer) changedObj).getClass();
                // The Modifier goes first here but third for CustomisationSection, so each branch
                // orders the shared fields to suit its callee.
                VoiceInputBottomBarKt.VoiceInputBottomBar(this.modifier, (Function0) this.content, this.enabled, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
