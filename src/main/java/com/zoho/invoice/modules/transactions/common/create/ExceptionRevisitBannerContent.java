/*
 * Draws the exception list inside the revisit banner of the transaction form. The list and an
 * editable flag are captured once. Each run draws ListComponents.ExceptionList when the list
 * exists and emits nothing when it is null.
 */
package com.zoho.invoice.modules.transactions.common.create;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.zoho.invoice.compose.components.ListComponents;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ExceptionRevisitBannerContent implements Function2 {
    public final ArrayList $exceptions;
    public final boolean $isEditable;

    public ExceptionRevisitBannerContent(ArrayList exceptions, boolean isEditable) {
        this.$exceptions = exceptions;
        this.$isEditable = isEditable;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = ((Integer) changedArg).intValue();
        // The body runs only when the caller reports a possible change, meaning (changed & 3) is
        // not 2, or when the composer is not skipping.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-326257607, intValue, -1, "com.zoho.invoice.modules.transactions.common.create.BaseTransactionsFragment.updateExceptionRevisitBanner.<anonymous>.<anonymous> (BaseTransactionsFragment.kt:7974)");
            }
            ArrayList arrayList = this.$exceptions;
            // The null and non-null branches open replace groups with different keys. Switching
            // between them makes the composer drop the old group's content instead of reusing it.
            if (arrayList == null) {
                composer.startReplaceGroup(-29336818);
            } else {
                composer.startReplaceGroup(-29336817);
                ListComponents.ExceptionList(null, arrayList, this.$isEditable, composer, 0);
            }
            // One endReplaceGroup closes whichever group was opened, so each branch must start
            // exactly one group.
            composer.endReplaceGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
