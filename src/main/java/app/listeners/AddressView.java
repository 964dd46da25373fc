/*
 * Callbacks a view implements so its caller can update two flags, report network errors and toggle
 * progress.
 */
package app.listeners;

import org.jetbrains.annotations.Nullable;

public interface AddressView {
    void updateFlags(boolean show, boolean setDefaultBillingAddress);

    void handleNetworkError(int errorCode, @Nullable String errorMsg);

    void showProgressBar(boolean show);
}
