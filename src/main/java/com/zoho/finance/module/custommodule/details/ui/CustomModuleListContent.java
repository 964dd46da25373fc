/*
 * Repeats a CustomModuleBasicInfoSection call with the captured item list, title and subtitle.
 */
package com.zoho.finance.module.custommodule.details.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CustomModuleListContent implements Function2 {
    public final List items;
    public final String title;
    public final String subtitle;
    public final int changedFlags;

    /**
     * The constructor takes changedFlags first and the list last, which differs from the order of
     * the call below, so callers must follow this constructor order.
     */
    public CustomModuleListContent(int changedFlags, String title, String subtitle, List items) {
        this.items = items;
        this.title = title;
        this.subtitle = subtitle;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        final Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Setting bit 0 forces the section to recompose; flags of 2 become 3 before
        // updateChangedFlags.
        final int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        final List items = this.items;
        final String title = this.title;
        final String subtitle = this.subtitle;

        CustomModuleDetailScreenKt.CustomModuleBasicInfoSection(items, title, subtitle, composer, changedFlags);

        return Unit.INSTANCE;
    }
}
