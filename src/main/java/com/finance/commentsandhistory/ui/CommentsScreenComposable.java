/*
 * Holds the arguments of one CommentComposable call and replays them each time the Compose runtime
 * restarts that scope, using the composer supplied to invoke.
 */
package com.finance.commentsandhistory.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.finance.commentsandhistory.ui.viewmodel.CommentsAndHistoryViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import state.CommentsAndHistoryState;

// ─────────────────────────────────────────────────────────────────────────────
// CommentsScreenComposable
//    Recompose lambda for CommentsComposableKt.CommentsScreen(Modifier, form,
//    onSubmit, enabled, viewModel, onCancel, composer, changed)
// ─────────────────────────────────────────────────────────────────────────────

public final class CommentsScreenComposable implements Function2 {
    public final Modifier modifier;
    public final CommentsAndHistoryState form;
    /**
     * onSubmit and onCancel are only forwarded; this class never calls either of them.
     */
    public final Function2 onSubmit;
    public final boolean enabled;
    public final CommentsAndHistoryViewModel viewModel;
    public final Function0 onCancel;
    public final int changedFlags;

    public CommentsScreenComposable(
            Modifier modifier,
            CommentsAndHistoryState form,
            Function2 onSubmit,
            boolean enabled,
            CommentsAndHistoryViewModel viewModel,
            Function0 onCancel,
            int changedFlags) {
        this.modifier = modifier;
        this.form = form;
        this.onSubmit = onSubmit;
        this.enabled = enabled;
        this.viewModel = viewModel;
        this.onCancel = onCancel;
        // The flags are fixed at construction, so every restart starts from the same base bits.
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The composer is the first argument. The second argument, the caller's changed value, is
        // unboxed on the next line and ignored.
        Composer composer0 = (Composer) composer;
        ((Number) changed).intValue();
        // Passes the saved changedFlags with bit 0 set (for example, 2 becomes 3), followed by a
        // constant 0 as the last argument.
        CommentsComposableKt.CommentComposable(
                modifier,
                form,
                onSubmit,
                enabled,
                viewModel,
                onCancel,
                composer0,
                RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), 0);
        return Unit.INSTANCE;
    }
}
