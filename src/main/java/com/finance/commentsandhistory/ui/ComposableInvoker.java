/*
 * A single restart lambda serves two composables that each take one argument besides the composer.
 * kind selects which composable runs, and target is cast to the argument type that composable
 * needs.
 */
package com.finance.commentsandhistory.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.zoho.invoice.modules.taxRegistration.kotlin.screen.TaxRegistrationScreenKt;

import com.zoho.finance.model.comments.CommentDetails;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

// ─────────────────────────────────────────────────────────────────────────────
// ComposableInvoker — recompose lambda that re-runs a composable with the
// captured argument.
//
// kind=0 → CommentsComposableKt.CommentItemRow(CommentItem, Composer, int)
// other  → TaxRegistrationScreenKt.TaxRegistrationContent(Function3, Composer, int)
// ─────────────────────────────────────────────────────────────────────────────

public final class ComposableInvoker implements Function2 {
    public final int kind;
    /**
     * target holds a CommentDetails for kind 0 and a Function3 for any other kind. If target and
     * kind do not match, the cast in invoke throws ClassCastException.
     */
    public final Object target;
    public final int changedFlags;

    /**
     * The arguments come in the order target, flags, kind. Swapping flags and kind would quietly
     * select the other branch.
     */
    public ComposableInvoker(Object target, int changedFlags, int kind) {
        this.kind = kind;
        this.target = target;
        this.changedFlags = changedFlags;
    }

    /**
     * o1 is the composer. o2, the caller's change value, is never read.
     */
    @Override
    public final Object invoke(Object o1, Object o2) {
        switch (kind) {
            case 0:
                CommentsComposableKt.CommentItemRow(
                        (CommentDetails) target,
                        (Composer) o1,
                        RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            default:
                TaxRegistrationScreenKt.TaxRegistrationContent(
                        (Function3) target,
                        (Composer) o1,
                        RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
