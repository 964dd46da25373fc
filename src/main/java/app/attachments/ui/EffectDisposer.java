/*
 * Compose disposable-effect result: when the effect leaves composition or restarts, dispose() puts
 * the attachments state holder's UI state back to the ready state.
 */
package app.attachments.ui;

import androidx.compose.runtime.DisposableEffectResult;

import com.finance.attachments.ui.AttachmentEvent;
import com.finance.attachments.ui.AttachmentsState;

public final class EffectDisposer implements DisposableEffectResult {
    public final AttachmentsState viewModel;

    public EffectDisposer(AttachmentsState viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void dispose() {
        viewModel.setUiState(AttachmentEvent.AttachmentsReadyState.INSTANCE);
    }
}
