/*
 * Repeats the CMDetailFieldsSection call with the eight values captured at construction and the
 * composer it is given, so the section can be drawn again with the same inputs.
 */
package com.zoho.finance.module.custommodule.details.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CustomModuleDetailContent implements Function2 {
    public final ArrayList items;
    public final boolean enabled;
    public final String title;
    public final String subtitle;
    public final String hint;
    public final String actionLabel;
    public final Function1 onAction;
    public final Function1 content;
    public final int changedFlags;

    public CustomModuleDetailContent(ArrayList items, boolean enabled, String title, String subtitle, String hint, String actionLabel, Function1 onAction, Function1 content, int changedFlags) {
        this.items = items;
        this.enabled = enabled;
        this.title = title;
        this.subtitle = subtitle;
        this.hint = hint;
        this.actionLabel = actionLabel;
        this.onAction = onAction;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        final Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The flags handed on come from the captured changedFlags, not from changedArg. Bit 0 is
        // forced on before updateChangedFlags, so captured flags of 6 become 7 and the section
        // treats the call as forced.
        final int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        CustomModuleDetailScreenKt.CMDetailFieldsSection(this.items, this.enabled, this.title, this.subtitle, this.hint, this.actionLabel, this.onAction, this.content, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
