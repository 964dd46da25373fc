/*
 * Replays DialogHelper.TemplateActionItem for one template, with the captured selection id, click
 * callback and three boolean states, whenever it is invoked with a Composer.
 */
package com.zoho.invoice.modules.settings.templates.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.zoho.invoice.model.templates.model.Template;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TemplateActionLambda implements Function2 {
    public final Template template;
    public final boolean selected;
    public final boolean enabled;
    public final Function1 onClick;
    public final String selectedId;
    public final boolean editable;
    public final int changed;

    /**
     * The constructor arguments run in a different order from the fields: changed first, then
     * template, selectedId and onClick, with the three booleans last.
     */
    public TemplateActionLambda(int changed, Template template, String selectedId, Function1 onClick, boolean selected, boolean enabled, boolean editable) {
        this.template = template;
        this.selected = selected;
        this.enabled = enabled;
        this.onClick = onClick;
        this.selectedId = selectedId;
        this.editable = editable;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        // TemplateActionItem takes the flags and composer ahead of its data arguments, so the
        // order here differs from both the fields and the constructor.
        DialogHelper.TemplateActionItem(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer, this.template, this.selectedId, this.onClick, this.selected, this.enabled, this.editable);
        return Unit.INSTANCE;
    }
}
