/*
 * Captures every argument of one AnimatedExpandableText call so the Compose runtime can run that
 * call again when its scope recomposes. invoke receives the composer and repeats the call with the
 * saved values.
 */
package com.finance.commentsandhistory.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.AnnotatedString;

import com.zoho.finance.model.comments.CommentDetails;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import state.CommentsAndHistoryState;

// ─────────────────────────────────────────────────────────────────────────────
// CommentsComposableWrapper
//    Recompose lambda for CommentsComposableKt.CommentContent(modifier, text,
//    commentItem, onTextChange, enabled, form, composer, changed)
// ─────────────────────────────────────────────────────────────────────────────

public final class CommentsComposableWrapper implements Function2 {
    public final Modifier modifier;
    public final AnnotatedString text;
    public final CommentDetails commentsState;
    public final Function1 onTextChange;
    public final boolean enabled;
    public final CommentsAndHistoryState form;
    /**
     * Holds the change bits of the original call. Every re-run reuses these bits, not the value
     * passed to invoke.
     */
    public final int changedFlags;

    public CommentsComposableWrapper(
            Modifier modifier,
            AnnotatedString text,
            CommentDetails commentsState,
            Function1 onTextChange,
            boolean enabled,
            CommentsAndHistoryState form,
            int changedFlags) {
        this.modifier = modifier;
        this.text = text;
        this.commentsState = commentsState;
        this.onTextChange = onTextChange;
        this.enabled = enabled;
        this.form = form;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Only the first argument is used, as the composer. On the next line the second argument
        // is unboxed and then ignored, so a non-Number value would throw ClassCastException.
        Composer composer0 = (Composer) composer;
        ((Number) changed).intValue();
        // Bit 0 is set on the captured flags before they go through updateChangedFlags; for
        // example, captured 6 becomes 7. The trailing 0 is a constant passed on every re-run.
        CommentsComposableKt.AnimatedExpandableText(
                modifier,
                text,
                commentsState,
                onTextChange,
                enabled,
                form,
                composer0,
                RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), 0);
        return Unit.INSTANCE;
    }
}
