package ui.exchange;

import org.jetbrains.annotations.Nullable;

/**
 * View contract of the refund form: the refund arrives (or a new one is started), a save
 * finishes, or a request fails.
 */
public interface RefundFormView {
    void onRefundLoaded();
    void onRefundSaved(@Nullable String message);
    void handleNetworkError(int errorCode, @Nullable String message);
    void showProgressBar(boolean isLoading);
}
