package app.sheets;

import org.jetbrains.annotations.Nullable;

/**
 * Callback for managing loading state and network errors.
 */
public interface LoadingCallback {

    /**
     * Shows or dismisses activity-level loading UI.
     *
     * @param isEnabled true to show loader, false to hide
     */
    void showProgressBar(boolean isEnabled);

    /**
     * Handles a network error.
     *
     * @param errorCode    numeric error code returned by upstream call
     * @param errorMessage human-readable error message
     */
    void handleNetworkError(int errorCode, @Nullable String errorMessage);
    /**
     * A separate call from showProgressBar(false), so implementers decide how the two relate.
     */
    void dismiss2();
}
