/*
 * Repeats a CMSectionHeader call with the captured title and enabled flag.
 */
package com.zoho.finance.module.custommodule.details.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CustomModuleTitleContent implements Function2 {
    public final boolean enabled;
    public final String title;
    public final int changedFlags;

    /**
     * The constructor order is flags, title, enabled, which differs from the field order, so
     * callers must follow this signature.
     */
    public CustomModuleTitleContent(int changedFlags, String title, boolean enabled) {
        this.enabled = enabled;
        this.title = title;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        final Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Bit 0 is forced on, so captured flags of 6 become 7 before updateChangedFlags.
        final int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        String title = this.title;
        CustomModuleDetailScreenKt.CMSectionHeader(title, this.enabled, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
