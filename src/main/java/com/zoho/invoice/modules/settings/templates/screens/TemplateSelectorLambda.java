/*
 * Replays DialogHelper.TemplateSelector each time it is invoked with a Composer, passing the
 * captured viewer state, modifier, selected id, selection and back callbacks, and loading flag.
 * The constructor values are forwarded in constructor order, with the composer placed before the
 * flags.
 */
package com.zoho.invoice.modules.settings.templates.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.zoho.invoice.modules.settings.templates.viewmodel.TemplateViewerState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TemplateSelectorLambda implements Function2 {
    public final TemplateViewerState state;
    public final Modifier modifier;
    public final String selectedId;
    public final Function1 onSelect;
    public final Function0 onBack;
    public final boolean loading;
    public final int changed;

    public TemplateSelectorLambda(TemplateViewerState state, Modifier modifier, String selectedId, Function1 onSelect, Function0 onBack, boolean loading, int changed) {
        this.state = state;
        this.modifier = modifier;
        this.selectedId = selectedId;
        this.onSelect = onSelect;
        this.onBack = onBack;
        this.loading = loading;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        // The second argument must be a non-null Integer but is not forwarded. The stored flags
        // are passed instead with bit 0 set, so a stored 6 becomes updateChangedFlags(7).
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        DialogHelper.TemplateSelector(this.state, this.modifier, this.selectedId, this.onSelect, this.onBack, this.loading, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
