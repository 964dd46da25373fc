package app.di2;

import com.finance.commentsandhistory.ui.viewmodel.CommentsAndHistoryViewModel;

import comments.CommentsSource;

import java.util.Collections;

/**
 * Creates a comments view model for one entity id.
 */
public final class CommentsAndHistoryViewModelFactory implements CommentsAndHistoryViewModel.Factory {
    public final ViewModelFactory.SwitchingProvider switchingProvider;

    public CommentsAndHistoryViewModelFactory(ViewModelFactory.SwitchingProvider switchingProvider) {
        this.switchingProvider = switchingProvider;
    }

    @Override
    public final CommentsAndHistoryViewModel create(String entityId) {
        // Only the custom module source is registered, under the key "calvoto". singletonMap
        // makes this map fixed at one entry.
        return new CommentsAndHistoryViewModel(entityId, Collections.singletonMap("calvoto", (CommentsSource) this.switchingProvider.viewModelFactory.component.customModuleCommentsSource.get()));
    }
}
