/*
 * Screen contract for network errors, back and retry actions, enabled, editable and visible state,
 * messages and progress.
 */
package ui.screen;

import org.jetbrains.annotations.NotNull;

public interface ScreenCallback {
    void handleNetworkError(int errorCode, @NotNull String message);

    void onBack();

    void onRetry();

    void setEnabledState(boolean enabled, boolean editable);

    void setVisible(boolean visible);

    void showMessage(@NotNull String message);

    void showProgressBar(boolean show);
}
