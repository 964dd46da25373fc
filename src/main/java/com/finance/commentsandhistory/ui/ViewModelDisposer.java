/*
 * Ties the view model's onClose to disposal of a Compose effect: the runtime calls dispose when
 * the effect leaves composition or its keys change.
 */
package com.finance.commentsandhistory.ui;

import androidx.compose.runtime.DisposableEffectResult;

import com.finance.commentsandhistory.ui.viewmodel.CommentsAndHistoryViewModel;

// ─────────────────────────────────────────────────────────────────────────────
// ViewModelDisposer : DisposableEffectResult
//     onDispose { viewModel.onClose() }
// ─────────────────────────────────────────────────────────────────────────────

public final class ViewModelDisposer implements DisposableEffectResult {
    public final CommentsAndHistoryViewModel viewModel;

    public ViewModelDisposer(CommentsAndHistoryViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void dispose() {
        // Each dispose call makes exactly one onClose call on the instance captured at
        // construction.
        viewModel.onClose();
    }
}
