/*
 * Binds the address preview layout: a LinearLayout root holding ten styled text views, one per
 * address part from attention to fax, plus a phone view of type MobileNumWithCountryCodeLayout.
 * There is only a three-argument inflate, so callers state the parent and whether to attach; it
 * inflates R.layout.address_preview and passes the root to bind. bind resolves all eleven children
 * in declaration order and builds the binding through the private constructor, so bind is the only
 * way to get an instance. The fields are final and public, and the binding itself never writes to
 * the views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.invoice.views.MobileNumWithCountryCodeLayout;

/**
 * View binding for res/layout/address_preview.xml: the address as it will be saved, one line per
 * address part, with the phone shown as its country code and number.
 */
public final class AddressPreviewBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final RobotoRegularTextView attention;
    @NonNull
    public final RobotoRegularTextView streetOne;
    @NonNull
    public final RobotoRegularTextView streetTwo;
    @NonNull
    public final RobotoRegularTextView additionalNumber;
    @NonNull
    public final RobotoRegularTextView district;
    @NonNull
    public final RobotoRegularTextView city;
    @NonNull
    public final RobotoRegularTextView state;
    @NonNull
    public final RobotoRegularTextView zip;
    @NonNull
    public final RobotoRegularTextView country;
    @NonNull
    public final RobotoRegularTextView fax;
    @NonNull
    public final MobileNumWithCountryCodeLayout phone;

    /**
     * Private, so every instance comes from bind after all eleven lookups have succeeded; each
     * argument is stored as-is.
     */
    private AddressPreviewBinding(@NonNull LinearLayout rootView, @NonNull RobotoRegularTextView attention,
            @NonNull RobotoRegularTextView streetOne, @NonNull RobotoRegularTextView streetTwo,
            @NonNull RobotoRegularTextView additionalNumber, @NonNull RobotoRegularTextView district,
            @NonNull RobotoRegularTextView city, @NonNull RobotoRegularTextView state,
            @NonNull RobotoRegularTextView zip, @NonNull RobotoRegularTextView country,
            @NonNull RobotoRegularTextView fax, @NonNull MobileNumWithCountryCodeLayout phone) {
        this.rootView = rootView;
        this.attention = attention;
        this.streetOne = streetOne;
        this.streetTwo = streetTwo;
        this.additionalNumber = additionalNumber;
        this.district = district;
        this.city = city;
        this.state = state;
        this.zip = zip;
        this.country = country;
        this.fax = fax;
        this.phone = phone;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AddressPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false, so the inflater uses parent only for layout params;
        // attaching happens below, so parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.address_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AddressPreviewBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block is the early exit for missing views: each step records id first, so
        // after a break id is the first absent child. For instance, if every view up to
        // preview_zip is found but preview_country is not, the exception names preview_country and
        // the fax and phone lookups never run.
        missingId: {
            id = R.id.preview_attention;
            RobotoRegularTextView attention = ViewBindings.findChildViewById(rootView, id);
            if (attention == null) break missingId;
            id = R.id.preview_street_one;
            RobotoRegularTextView streetOne = ViewBindings.findChildViewById(rootView, id);
            if (streetOne == null) break missingId;
            id = R.id.preview_street_two;
            RobotoRegularTextView streetTwo = ViewBindings.findChildViewById(rootView, id);
            if (streetTwo == null) break missingId;
            id = R.id.preview_additional_number;
            RobotoRegularTextView additionalNumber = ViewBindings.findChildViewById(rootView, id);
            if (additionalNumber == null) break missingId;
            id = R.id.preview_district;
            RobotoRegularTextView district = ViewBindings.findChildViewById(rootView, id);
            if (district == null) break missingId;
            id = R.id.preview_city;
            RobotoRegularTextView city = ViewBindings.findChildViewById(rootView, id);
            if (city == null) break missingId;
            id = R.id.preview_state;
            RobotoRegularTextView state = ViewBindings.findChildViewById(rootView, id);
            if (state == null) break missingId;
            id = R.id.preview_zip;
            RobotoRegularTextView zip = ViewBindings.findChildViewById(rootView, id);
            if (zip == null) break missingId;
            id = R.id.preview_country;
            RobotoRegularTextView country = ViewBindings.findChildViewById(rootView, id);
            if (country == null) break missingId;
            id = R.id.preview_fax;
            RobotoRegularTextView fax = ViewBindings.findChildViewById(rootView, id);
            if (fax == null) break missingId;
            id = R.id.preview_phone;
            // Phone is looked up last and as a MobileNumWithCountryCodeLayout rather than a text
            // view; the generic lookup returns it typed to the local variable.
            MobileNumWithCountryCodeLayout phone = ViewBindings.findChildViewById(rootView, id);
            if (phone == null) break missingId;
            // Casting rootView requires the layout root to be a LinearLayout. The arguments must
            // follow the constructor's order, because ten of them share one type and a swap would
            // still compile.
            return new AddressPreviewBinding((LinearLayout) rootView, attention, streetOne, streetTwo,
                    additionalNumber, district, city, state, zip, country, fax, phone);
        }
        // getResourceName turns the numeric id into its full resource name for the message, and
        // the NullPointerException carries it to the caller.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
