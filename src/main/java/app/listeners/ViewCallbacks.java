/*
 * Callbacks a view implements for load results, selecting an account id, errors, messages,
 * progress and refresh indicators, retry and dismissal.
 */
package app.listeners;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ViewCallbacks {
    void onEmpty();

    void onLoadComplete();

    void onSelected(@NotNull String accountId);

    void handleNetworkError(int error, @Nullable String errrorMessage);

    void showProgressBar(boolean show);

    void setRefreshing(boolean refreshing);

    void onRetry();

    void onDismiss();

    void showMessage(@NotNull String errorMsg);
}
