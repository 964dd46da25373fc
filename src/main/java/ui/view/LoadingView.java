/*
 * Contract a screen implements to reflect a load: progress, success, errors with an optional
 * network code and message, dismissal, refresh and retry.
 */
package ui.view;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface LoadingView {

    void onLoading();

    void onSuccess();

    void handleNetworkError(int error, @Nullable String message);

    void showError(@NotNull String errorMessage);

    void dismiss();

    void showProgressBar(boolean show);

    void onRefresh();

    void onRetry();
}
