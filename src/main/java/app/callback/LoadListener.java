package app.callback;

import android.database.Cursor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Callbacks through which a list reports its loading state.
 */
public interface LoadListener {
    /**
     * Called while data is loading.
     */
    void onLoading();

    /**
     * Called when loading is done, with the cursor holding the loaded data.
     */
    void onCursorLoaded(@NotNull Cursor cursor);

    /**
     * Called when a network request fails.
     */
    void handleNetworkError(int id, @Nullable String message);

    /**
     * Shows or hides the progress bar.
     */
    void setProgressVisible(boolean visible);

    /**
     * Called when the user asks to try again.
     */
    void onRetry();
}
