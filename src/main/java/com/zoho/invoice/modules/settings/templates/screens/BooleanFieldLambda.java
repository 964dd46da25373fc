/*
 * Captures the arguments of one TemplateFieldsKt.BooleanFieldItem call, so that each invoke with a
 * Composer renders that item again with the same values and the flags stored at construction.
 */
package com.zoho.invoice.modules.settings.templates.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BooleanFieldLambda implements Function2 {
    public final int index;
    public final String title;
    public final String value;
    public final String description;
    public final boolean checked;
    public final Function1 onCheckedChange;
    /**
     * These change flags are captured when the lambda is built. Each invoke passes them on with
     * bit 0 set, not the int it receives.
     */
    public final int changed;

    public BooleanFieldLambda(int index, String title, String value, String description, boolean checked, Function1 onCheckedChange, int changed) {
        this.index = index;
        this.title = title;
        this.value = value;
        this.description = description;
        this.checked = checked;
        this.onCheckedChange = onCheckedChange;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        // The second argument is only cast. It must be a non-null Integer, or a ClassCastException
        // or NullPointerException is thrown, and its value is then dropped.
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        TemplateFieldsKt.BooleanFieldItem(this.index, this.title, this.value, this.description, this.checked, this.onCheckedChange, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
