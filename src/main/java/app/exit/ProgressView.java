/*
 * Callbacks a progress screen receives: text messages, progress-bar visibility, network errors
 * with a code, a nullable result record, and completion.
 */
package app.exit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import model.CMRecord;

public interface ProgressView {
    void showMessage(@NotNull String message);

    void onComplete();

    void handleNetworkError(int errorCode, @Nullable String errorMessage);

    void onResult(@Nullable CMRecord cmRecord);

    void showProgressBar(boolean show);
}
