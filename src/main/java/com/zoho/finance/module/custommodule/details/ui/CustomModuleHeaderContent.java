/*
 * Repeats a CMCustomFieldAttachmentItem call with the captured custom field, three strings,
 * bottom-sheet handler, change callback and content lambda. It copies these into locals and passes
 * them with the supplied composer. Apart from the composer, only the flags differ from the
 * captured values.
 */
package com.zoho.finance.module.custommodule.details.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import components.BottomSheetState2;

import customtable.model.CustomField2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class CustomModuleHeaderContent implements Function2 {
    public final CustomField2 detail;
    public final String title;
    public final String subtitle;
    public final String hint;
    public final BottomSheetState2 handler;
    public final Function1 onChange;
    public final Function3 content;
    public final int changedFlags;

    public CustomModuleHeaderContent(CustomField2 detail, String title, String subtitle, String hint, BottomSheetState2 handler, Function1 onChange, Function3 content, int changedFlags) {
        this.detail = detail;
        this.title = title;
        this.subtitle = subtitle;
        this.hint = hint;
        this.handler = handler;
        this.onChange = onChange;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        final Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The flags are built from changedFlags with bit 0 set and never from changedArg; captured
        // flags of 8 give 9 before updateChangedFlags adjusts them.
        final int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        final CustomField2 detail = this.detail;
        final String title = this.title;
        final String subtitle = this.subtitle;
        final String hint = this.hint;
        final BottomSheetState2 handler = this.handler;
        final Function1 onChange = this.onChange;
        final Function3 content = this.content;

        // Argument order must match CMCustomFieldAttachmentItem's parameters, because the changed
        // flags hold bits per parameter position.
        CustomModuleDetailScreenKt.CMCustomFieldAttachmentItem(detail, title, subtitle, hint, handler, onChange, content, composer, updateChangedFlags);

        return Unit.INSTANCE;
    }
}
