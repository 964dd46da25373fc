package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoRegularAutocompleteTextView;
import com.zoho.finance.views.RobotoRegularEditText;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.invoice.views.MobileNumWithCountryCodeLayout;

/**
 * View binding for the address form. It holds separate billing and shipping blocks plus the
 * contact inputs.
 */
public final class AddressFormBinding implements ViewBinding {

    @NonNull

    public final LinearLayout rootLayout;
    @NonNull

    public final RobotoRegularEditText nameInput;

    /**
     * contactPersonLayout is an included AddressStatusBinding, not a view.
     */
    @NonNull

    public final AddressStatusBinding contactPersonLayout;

    @NonNull

    public final RobotoRegularEditText emailInput;
    @NonNull

    public final RobotoRegularTextView phoneLabel;

    @NonNull

    public final RobotoRegularEditText faxInput;

    /**
     * billingAddressBlock and shippingAddressBlock share the AddressFormBinding2 type. Swapping
     * them in a constructor call compiles but fills the wrong block.
     */
    @NonNull

    public final AddressFormBinding2 billingAddressBlock;

    @NonNull

    public final RobotoRegularAutocompleteTextView websiteInput;
    @NonNull

    public final RobotoRegularEditText cityInput;
    @NonNull

    public final RobotoRegularEditText stateInput;
    @NonNull

    public final MobileNumWithCountryCodeLayout countryCodeLayout;
    @NonNull

    public final AddressFormBinding2 shippingAddressBlock;

    @NonNull

    public final RobotoRegularAutocompleteTextView countryInput;
    @NonNull

    public final RobotoRegularEditText zipInput;
    @NonNull

    public final RobotoRegularEditText phoneInput;
    @NonNull

    public final RobotoRegularEditText mobileInput;

    /**
     * Of the sixteen parameters, eight are RobotoRegularEditText and two are autocomplete fields.
     * The compiler cannot catch a misordered pair of the same type, so keep this exact order.
     */
    public AddressFormBinding(@NonNull LinearLayout rootView, @NonNull RobotoRegularEditText nameInput, @NonNull AddressStatusBinding contactPersonLayout, @NonNull RobotoRegularEditText emailInput, @NonNull RobotoRegularTextView phoneLabel, @NonNull RobotoRegularEditText faxInput, @NonNull AddressFormBinding2 billingAddressBlock, @NonNull RobotoRegularAutocompleteTextView websiteInput, @NonNull RobotoRegularEditText cityInput, @NonNull RobotoRegularEditText stateInput, @NonNull MobileNumWithCountryCodeLayout countryCodeLayout, @NonNull AddressFormBinding2 shippingAddressBlock, @NonNull RobotoRegularAutocompleteTextView countryInput, @NonNull RobotoRegularEditText zipInput, @NonNull RobotoRegularEditText phoneInput, @NonNull RobotoRegularEditText mobileInput) {
        this.rootLayout = rootView;
        this.nameInput = nameInput;
        this.contactPersonLayout = contactPersonLayout;
        this.emailInput = emailInput;
        this.phoneLabel = phoneLabel;
        this.faxInput = faxInput;
        this.billingAddressBlock = billingAddressBlock;
        this.websiteInput = websiteInput;
        this.cityInput = cityInput;
        this.stateInput = stateInput;
        this.countryCodeLayout = countryCodeLayout;
        this.shippingAddressBlock = shippingAddressBlock;
        this.countryInput = countryInput;
        this.zipInput = zipInput;
        this.phoneInput = phoneInput;
        this.mobileInput = mobileInput;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }

}
