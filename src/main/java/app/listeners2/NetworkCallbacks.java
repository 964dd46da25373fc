package app.listeners2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Hooks for a network action: success, error, message and progress display.
 */
public interface NetworkCallbacks {
    void handleSuccessIfPayment();

    void handleNetworkError(int errorCode, @Nullable String message);

    void showMessage(@Nullable String filePath, @NotNull String fileUri, @NotNull String action);

    void showProgressBar(boolean show);

    /** The date templates have loaded into the presenter: the date range choices can show them. */
    void updateDateTemplates();
}
