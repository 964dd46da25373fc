/*
 * Contract for a subscription screen: hide progress, and show auto-renew state, errors, license
 * details, messages, the plan name, a price, and a status with an integer code.
 */
package app.subscription;

import com.zoho.invoice.model.settings.subscription.LicenseDetails;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SubscriptionView {
    void hideProgress();

    void showAutoRenew(boolean z);

    void showError(@Nullable Integer num, @Nullable String str);

    void showLicense(@Nullable LicenseDetails licenseDetails);

    void showMessage(@NotNull String str);

    void showPlanName(@NotNull String str);

    void showPrice(@Nullable String str, @NotNull String str2);

    void showStatus(int i, @NotNull String str);
}
