/*
 * Callbacks for a loading task: network errors, completion and progress bar visibility.
 */
package app.menu.actions;

import org.jetbrains.annotations.Nullable;

public interface LoadingCallbacks {
    void handleNetworkError(int errorCode, @Nullable String message);

    void onComplete();

    void showProgressBar(boolean show);
}
