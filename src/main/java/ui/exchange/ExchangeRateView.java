/*
 * View contract for an exchange-rate screen: cancel, empty and selection events, network errors,
 * refresh and progress state, and messages.
 */
package ui.exchange;

import com.zoho.invoice.model.common.ExchangeRate;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ExchangeRateView {
    void onCancel();
    void onEmpty();
    void onExchangeRateSelected(@Nullable ExchangeRate rate);
    void handleNetworkError(int errorCode, @Nullable String message);
    void setRefreshing(boolean isRefreshing);
    void showMessage(@NotNull String message);
    void showProgressBar(boolean isLoading);
}
