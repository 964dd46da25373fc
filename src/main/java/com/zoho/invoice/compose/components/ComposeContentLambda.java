/*
 * Replays one of two composables from a single class. The Modifier constructor sets type 0 and
 * redraws ActionBarBackButton, while the String constructor sets type 1 and redraws
 * IconLabelButton. The value field holds either the Modifier or the String and is cast back in the
 * matching branch, so type and value must agree.
 */
package com.zoho.invoice.compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.zoho.invoice.ui.voiceInput.components.VoiceInputComponentsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeContentLambda implements Function2 {
    /**
     * Set only by the constructors. 0 selects the back button; any other value selects the icon
     * label button.
     */
    public final int type;
    /**
     * An extra int forwarded unchanged: the fourth argument of ActionBarBackButton, or the first
     * argument of IconLabelButton.
     */
    public final int arg;
    public final Object value;
    public final Function0 content;
    public final int changed;

    public ComposeContentLambda(int arg, String value, Function0 content, int changed) {
        this.type = 1;
        this.arg = arg;
        this.value = value;
        this.content = content;
        this.changed = changed;
    }

    public ComposeContentLambda(Modifier value, Function0 content, int arg, int changed) {
        this.type = 0;
        this.value = value;
        this.content = content;
        this.arg = arg;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.type) {
            case 0:
                Composer composer = (Composer) obj;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                CustomActionBarKt.ActionBarBackButton(this.content, (Modifier) this.value, composer, this.arg, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                VoiceInputComponentsKt.IconLabelButton(this.arg, (String) this.value, this.content, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
