/*
 * Replays TemplateItemKt.TemplateItem for one template, with the captured selection id, click
 * callback, and selected, enabled and editable flags, whenever it is invoked with a Composer.
 */
package com.zoho.invoice.modules.settings.templates.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.zoho.invoice.model.templates.model.Template;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TemplateItemLambda implements Function2 {
    public final Template template;
    public final String selectedId;
    public final boolean selected;
    public final boolean enabled;
    public final Function1 onClick;
    public final boolean editable;
    public final int changed;

    /**
     * changed is taken first here, but invoke passes it last, after the composer.
     */
    public TemplateItemLambda(int changed, Template template, String selectedId, Function1 onClick, boolean selected, boolean enabled, boolean editable) {
        this.template = template;
        this.selectedId = selectedId;
        this.selected = selected;
        this.enabled = enabled;
        this.onClick = onClick;
        this.editable = editable;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        // Only the stored flags reach TemplateItem, with bit 0 set. The int given to invoke must
        // be a non-null Integer but is not passed on.
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        TemplateItemKt.TemplateItem(this.template, this.selectedId, this.onClick, this.selected, this.enabled, this.editable, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
