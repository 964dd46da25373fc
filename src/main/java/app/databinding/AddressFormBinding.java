/*
 * Holds the views of a contact address form, found elsewhere and passed in, so callers can read
 * and fill company, phone, fax and address inputs directly. Billing and shipping addresses each
 * come as their own nested AddressFormBinding2, and a status block comes as an
 * AddressStatusBinding. The class only stores what it receives and returns the root layout from
 * getRoot.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoRegularAutocompleteTextView;
import com.zoho.finance.views.RobotoRegularEditText;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.invoice.views.MobileNumWithCountryCodeLayout;

public final class AddressFormBinding implements ViewBinding {

    @NonNull

    public final LinearLayout rootLayout;
    @NonNull

    public final RobotoRegularEditText companyName;

    /**
     * A nested binding; its own fields give access to the views inside this part of the form.
     */
    @NonNull

    public final AddressStatusBinding contactPersonLayout;

    @NonNull

    public final RobotoRegularEditText attention;
    /**
     * Only a text view; the phone number itself is held by the phone field.
     */
    @NonNull

    public final RobotoRegularTextView phoneLabel;

    /**
     * Separate from cityInput below; both are RobotoRegularEditText fields set from different
     * constructor arguments.
     */
    @NonNull

    public final RobotoRegularEditText city;

    /**
     * Shares its type with shippingAddressBlock, so only constructor position keeps the two apart.
     */
    @NonNull

    public final AddressFormBinding2 billingAddressBlock;

    /**
     * Country and state are the only two autocomplete fields, and they sit apart in the argument
     * list, country eighth and state thirteenth, so swapping them still compiles.
     */
    @NonNull

    public final RobotoRegularAutocompleteTextView country;
    @NonNull

    public final RobotoRegularEditText cityInput;
    @NonNull

    public final RobotoRegularEditText fax;
    @NonNull

    public final MobileNumWithCountryCodeLayout phone;
    @NonNull

    public final AddressFormBinding2 shippingAddressBlock;

    @NonNull

    public final RobotoRegularAutocompleteTextView state;
    @NonNull

    public final RobotoRegularEditText streetOne;
    @NonNull

    public final RobotoRegularEditText streetTwo;
    @NonNull

    public final RobotoRegularEditText zip;

    /** The building number and the district; shown only where the organisation uses them. */
    @NonNull
    public final RobotoRegularEditText additionalNumber;
    @NonNull
    public final RobotoRegularEditText district;

    /**
     * Of the eighteen parameters, ten are RobotoRegularEditText and two are autocomplete fields.
     * The compiler cannot catch a misordered pair of the same type, so keep this exact order.
     */
    public AddressFormBinding(@NonNull LinearLayout rootView, @NonNull RobotoRegularEditText companyName, @NonNull AddressStatusBinding contactPersonLayout, @NonNull RobotoRegularEditText attention, @NonNull RobotoRegularTextView phoneLabel, @NonNull RobotoRegularEditText city, @NonNull AddressFormBinding2 billingAddressBlock, @NonNull RobotoRegularAutocompleteTextView country, @NonNull RobotoRegularEditText cityInput, @NonNull RobotoRegularEditText fax, @NonNull MobileNumWithCountryCodeLayout phone, @NonNull AddressFormBinding2 shippingAddressBlock, @NonNull RobotoRegularAutocompleteTextView state, @NonNull RobotoRegularEditText streetOne, @NonNull RobotoRegularEditText streetTwo, @NonNull RobotoRegularEditText zip, @NonNull RobotoRegularEditText additionalNumber, @NonNull RobotoRegularEditText district) {
        // The root view passed in becomes rootLayout, which getRoot returns.
        this.rootLayout = rootView;
        this.companyName = companyName;
        this.contactPersonLayout = contactPersonLayout;
        this.attention = attention;
        this.phoneLabel = phoneLabel;
        this.city = city;
        this.billingAddressBlock = billingAddressBlock;
        this.country = country;
        this.cityInput = cityInput;
        this.fax = fax;
        this.phone = phone;
        this.shippingAddressBlock = shippingAddressBlock;
        this.state = state;
        this.streetOne = streetOne;
        this.streetTwo = streetTwo;
        this.zip = zip;
        this.additionalNumber = additionalNumber;
        this.district = district;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }

}
