package app.writeoff;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Callback interface for handling dialog visibility, dialog messages,
 * and network failure events.
 */
public interface DialogCallback {

    /**
     * Called to show or hide a progress dialog.
     *
     * @param enabled true to show the dialog, false to dismiss it
     */
    void showHideProgressDialog(boolean enabled);

    /**
     * Displays a dialog message.
     *
     * @param msg message to display
     * @param isError whether the message represents an error
     */
    void showDialogMessage(@NotNull String msg, boolean isError);

    /**
     * Handles a network error.
     *
     * @param errorCode numeric error code returned by the network call
     * @param errorMessage human-readable error message
     */
    void handleNetworkError(int errorCode, @Nullable String errorMessage);
}
