/*
 * Binds the mobile number include and exposes its root LinearLayout and three children typed only
 * as View. The inflate overloads end in bind. bind resolves init_country_code_picker,
 * set_default_country_code and autocomplete_text_view in that order and throws, naming the first
 * one missing.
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

/**
 * View binding for res/layout/invite_user_contact_details_mobile_number_layout.xml.
 */
public final class InviteUserContactDetailsMobileNumberLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Kept as plain View, like the two fields after it, so callers must cast to use anything
     * beyond View methods; bind places no constraint on the widget type found at these ids.
     */
    @NonNull
    public final View initCountryCodePicker;

    @NonNull
    public final View setDefaultCountryCode;

    @NonNull
    public final View autocompleteTextView;

    /**
     * Stores the given views without checks; all three child parameters are plain View, so their
     * order must match the call in bind.
     */
    public InviteUserContactDetailsMobileNumberLayoutBinding(@NonNull LinearLayout rootView, @NonNull View initCountryCodePicker, @NonNull View setDefaultCountryCode, @NonNull View autocompleteTextView) {
        this.rootView = rootView;
        this.initCountryCodePicker = initCountryCodePicker;
        this.setDefaultCountryCode = setDefaultCountryCode;
        this.autocompleteTextView = autocompleteTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InviteUserContactDetailsMobileNumberLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InviteUserContactDetailsMobileNumberLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the include's own root, as bind requires;
        // setting the flag then adds it to a parent that must be non-null.
        View root = inflater.inflate(R.layout.invite_user_contact_details_mobile_number_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static InviteUserContactDetailsMobileNumberLayoutBinding bind(@NonNull View rootView) {
        int id;
        // id is written before each lookup; for example, if only autocomplete_text_view is absent,
        // the first two lookups succeed and the message names autocomplete_text_view.
        missingId: {
            id = R.id.init_country_code_picker;
            View initCountryCodePicker = ViewBindings.findChildViewById(rootView, id);
            if (initCountryCodePicker == null) {
                break missingId;
            }
            id = R.id.set_default_country_code;
            View setDefaultCountryCode = ViewBindings.findChildViewById(rootView, id);
            if (setDefaultCountryCode == null) {
                break missingId;
            }
            id = R.id.autocomplete_text_view;
            View autocompleteTextView = ViewBindings.findChildViewById(rootView, id);
            if (autocompleteTextView == null) {
                break missingId;
            }
            return new InviteUserContactDetailsMobileNumberLayoutBinding((LinearLayout) rootView, initCountryCodePicker, setDefaultCountryCode, autocompleteTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
