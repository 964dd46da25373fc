/*
 * Re-runs CommentsAndHistoryBottomSheet with the model, content slot, enabled flag and click
 * handler captured from its first call. It serves as the restart lambda the Compose runtime calls
 * when that scope recomposes.
 */
package com.finance.commentsandhistory.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import state.CommentsAndHistoryState;

// ─────────────────────────────────────────────────────────────────────────────
// CommentsContentComposable
//    Recompose lambda for CommentsAndHistoryBottomSheet(model, content,
//    enabled, onClick, composer, changed)
// ─────────────────────────────────────────────────────────────────────────────

public final class CommentsContentComposable implements Function2 {
    public final CommentsAndHistoryState model;
    public final Function2 content;
    public final boolean enabled;
    public final Function0 onClick;
    public final int changedFlags;

    public CommentsContentComposable(
            CommentsAndHistoryState model,
            Function2 content,
            boolean enabled,
            Function0 onClick,
            int changedFlags) {
        this.model = model;
        this.content = content;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Only the composer is taken from the arguments. The changed value is unboxed and dropped,
        // so the captured changedFlags alone decide the change bits.
        Composer composer0 = (Composer) composer;
        ((Number) changed).intValue();
        // Unlike the comment wrappers here, this call has no trailing constant. The flags passed
        // are changedFlags with bit 0 set, so 4 becomes 5.
        CommentsAndHistoryBottomSheetKt.CommentsAndHistoryBottomSheet(
                model,
                content,
                enabled,
                onClick,
                composer0,
                RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
        return Unit.INSTANCE;
    }
}
