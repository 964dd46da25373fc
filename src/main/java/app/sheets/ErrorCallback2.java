package app.sheets;

import org.jetbrains.annotations.NotNull;

/**
 * Callback interface for reporting errors and network failures.
 */
public interface ErrorCallback2 {

    /**
     * Displays an error message.
     */
    void showError(@NotNull String msg);

    /**
     * Handles a network error with corresponding error code.
     */
    void handleNetworkError(int errorCode, @NotNull String errorMessage);

}
