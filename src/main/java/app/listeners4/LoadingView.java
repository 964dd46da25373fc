/*
 * Contract for a screen that shows progress, empty states, messages, and network errors with their
 * response code.
 */
package app.listeners4;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface LoadingView {

    void handleNetworkError(int responseCode, @Nullable String message);
    void hideEmptyState();
    void showEmptyState();
    void showMessage(@NotNull String message);
    void showProgressBar(boolean show);
}
