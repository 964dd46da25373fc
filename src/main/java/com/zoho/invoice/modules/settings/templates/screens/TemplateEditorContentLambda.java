/*
 * Captures the title, editor state, modifier and four callbacks of a
 * TemplateFieldsKt.TemplateEditorContent call, and replays that call each time it is invoked with
 * a Composer. Two of the callbacks take no argument and two take one, matching the Function0 and
 * Function1 fields, and invoke returns Unit.
 */
package com.zoho.invoice.modules.settings.templates.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.zoho.invoice.modules.settings.templates.viewmodel.TemplateEditorState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TemplateEditorContentLambda implements Function2 {
    public final String title;
    public final TemplateEditorState state;
    public final Modifier modifier;
    public final Function0 onDismiss;
    public final Function1 onValueChange;
    public final Function0 onConfirm;
    public final Function1 onItemSelected;
    public final int changed;

    public TemplateEditorContentLambda(String title, TemplateEditorState state, Modifier modifier, Function0 onDismiss, Function1 onValueChange, Function0 onConfirm, Function1 onItemSelected, int changed) {
        this.title = title;
        this.state = state;
        this.modifier = modifier;
        this.onDismiss = onDismiss;
        this.onValueChange = onValueChange;
        this.onConfirm = onConfirm;
        this.onItemSelected = onItemSelected;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        // The incoming int only has to be a non-null Integer. The replayed call uses the stored
        // flags with bit 0 set instead, so a stored 0 is sent as updateChangedFlags(1).
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        TemplateFieldsKt.TemplateEditorContent(this.title, this.state, this.modifier, this.onDismiss, this.onValueChange, this.onConfirm, this.onItemSelected, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
