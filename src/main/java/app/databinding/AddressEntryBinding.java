/*
 * Collects the root and the nine child views of an address form so callers reach them through
 * typed fields. inflate builds the tree without attaching it, optionally adds it to the parent and
 * hands it to bind. bind finds each child by id in a set order inside a labelled block, then
 * either builds the binding or reports the first absent id. The constructor only stores
 * references.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoRegularAutocompleteTextView;
import com.zoho.finance.views.RobotoRegularButton;
import com.zoho.finance.views.RobotoRegularEditText;

/**
 * Binding for layout address_entry: one postal address (country, streets, city, state as a
 * dropdown or typed text, ZIP code) with close and save buttons.
 */
public final class AddressEntryBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final RobotoRegularAutocompleteTextView country;

    @NonNull
    public final RobotoRegularEditText streetOne;

    @NonNull
    public final RobotoRegularEditText streetTwo;

    @NonNull
    public final RobotoRegularEditText city;

    /**
     * Looked up alongside stateInput, and neither is optional: bind fails if either one is absent
     * from the layout.
     */
    @NonNull
    public final RobotoRegularAutocompleteTextView stateDropdown;

    @NonNull
    public final RobotoRegularEditText stateInput;

    @NonNull
    public final RobotoRegularEditText zipCode;

    @NonNull
    public final RobotoRegularButton saveButton;

    public AddressEntryBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeButton, @NonNull RobotoRegularAutocompleteTextView country, @NonNull RobotoRegularEditText streetOne, @NonNull RobotoRegularEditText streetTwo, @NonNull RobotoRegularEditText city, @NonNull RobotoRegularAutocompleteTextView stateDropdown, @NonNull RobotoRegularEditText stateInput, @NonNull RobotoRegularEditText zipCode, @NonNull RobotoRegularButton saveButton) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.country = country;
        this.streetOne = streetOne;
        this.streetTwo = streetTwo;
        this.city = city;
        this.stateDropdown = stateDropdown;
        this.stateInput = stateInput;
        this.zipCode = zipCode;
        this.saveButton = saveButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AddressEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the parent only lends layout params; if attachToParent is true,
        // parent must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.address_entry, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static AddressEntryBinding bind(@NonNull View rootView) {
        // Declared outside the block so the code after it can read the id that failed.
        int id;
        // Each failed lookup breaks out of this block with id still set to the view not found, and
        // the later lookups are skipped, e.g. a missing city ends the search before
        // state_dropdown, state_input, zip_code and save_button are tried.
        missingId: {
            id = R.id.close_button;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }
            id = R.id.country;
            RobotoRegularAutocompleteTextView country = ViewBindings.findChildViewById(rootView, id);
            if (country == null) {
                break missingId;
            }
            id = R.id.street_one;
            RobotoRegularEditText streetOne = ViewBindings.findChildViewById(rootView, id);
            if (streetOne == null) {
                break missingId;
            }
            id = R.id.street_two;
            RobotoRegularEditText streetTwo = ViewBindings.findChildViewById(rootView, id);
            if (streetTwo == null) {
                break missingId;
            }
            id = R.id.city;
            RobotoRegularEditText city = ViewBindings.findChildViewById(rootView, id);
            if (city == null) {
                break missingId;
            }
            id = R.id.state_dropdown;
            RobotoRegularAutocompleteTextView stateDropdown = ViewBindings.findChildViewById(rootView, id);
            if (stateDropdown == null) {
                break missingId;
            }
            id = R.id.state_input;
            RobotoRegularEditText stateInput = ViewBindings.findChildViewById(rootView, id);
            if (stateInput == null) {
                break missingId;
            }
            id = R.id.zip_code;
            RobotoRegularEditText zipCode = ViewBindings.findChildViewById(rootView, id);
            if (zipCode == null) {
                break missingId;
            }
            id = R.id.save_button;
            RobotoRegularButton saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }
            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new AddressEntryBinding((LinearLayout) rootView, closeButton, country, streetOne, streetTwo, city, stateDropdown, stateInput, zipCode, saveButton);
        }
        // Builds the message from the resource name of the last id tried, which is always the
        // missing one.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
