/*
 * Declares the calls an address-settings screen implements to receive data and state: billing and
 * shipping addresses, country and detail lists, save and progress state, option flags, messages
 * and errors. Every object argument is marked nullable except the text passed to showMessage.
 */
package app.address;

import com.zoho.invoice.model.common.CommonDetails;
import com.zoho.invoice.model.common.Country;
import com.zoho.invoice.model.settings.misc.Address;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AddressSettingsView {
    /**
     * The message may be null, so an implementation needs a fallback that relies on the int code
     * alone.
     */
    void handleNetworkError(int errorCode, @Nullable String errorMessage);

    void setSaveEnabled(boolean enabled);

    void showBillingAddress(@Nullable Address address);

    void showCountries(@Nullable ArrayList<Country> countries);

    void showDetails(@Nullable ArrayList<CommonDetails> details, boolean firstOption, boolean secondOption, boolean thirdOption);

    void showMessage(@NotNull String message);

    void showProgressBar(boolean show);

    void showShippingAddress(@Nullable Address address);

    void updateOptions(boolean firstOption, boolean secondOption, boolean thirdOption, boolean fourthOption);
}
