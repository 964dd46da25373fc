/*
 * View contract for network errors, retry requests and progress bar visibility.
 */
package ui.progress;

import org.jetbrains.annotations.Nullable;

public interface ProgressView {
    void handleNetworkError(int errorCode, @Nullable String message);
    void onRetryClicked();
    void showProgressBar(boolean isLoading);
}
