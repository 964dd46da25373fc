/*
 * Contract for a retainers-credits screen, letting callers drive its empty state, refresh and
 * progress indicators, messages, dialog dismissal, navigation and network errors.
 */
package com.zoho.invoice.ui.retainersCredits;

import org.jetbrains.annotations.NotNull;

public interface RetainersCreditsView {

    void showEmpty();

    void setRefreshing(boolean refreshing);

    void navigateBack();

    void showMessage(@NotNull String message);

    void dismissDialog();

    void handleNetworkError(int resource, @NotNull String errorText);

    void showProgressBar(boolean show);

}
