/*
 * Binds the org_address_sheet layout, whose LinearLayout root holds a close control, a logo image
 * with upload and delete controls, an add-address trigger, an address-fields LinearLayout, four
 * address EditTexts (two street lines, city, zip), a progress bar and a save button. Callers
 * either use one of the two inflate overloads or wrap an existing view with bind. In both cases
 * all twelve children are resolved once and stored in final fields, so later code reads them
 * directly. The binding keeps no other state and sets no listeners.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/org_address_sheet.xml.
 */
public final class OrgAddressSheetBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final ImageView logoView;

    /**
     * uploadLogoButton and addAddressButton are TextViews, unlike the ImageView close and delete
     * controls, so only these two can carry text.
     */
    @NonNull
    public final TextView uploadLogoButton;

    @NonNull
    public final ImageView deleteLogoButton;

    @NonNull
    public final TextView addAddressButton;

    /**
     * Held as a LinearLayout rather than a plain View, so LinearLayout methods are usable without
     * a cast.
     */
    @NonNull
    public final LinearLayout addressFields;

    @NonNull
    public final EditText streetOneEdit;

    @NonNull
    public final EditText streetTwoEdit;

    @NonNull
    public final EditText cityEdit;

    @NonNull
    public final EditText zipEdit;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final Button saveButton;

    /**
     * Arguments follow the lookup order of bind, root first; because neighbours such as
     * closeButton and logoView share a type, a swapped argument still compiles.
     */
    public OrgAddressSheetBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeButton, @NonNull ImageView logoView, @NonNull TextView uploadLogoButton, @NonNull ImageView deleteLogoButton, @NonNull TextView addAddressButton, @NonNull LinearLayout addressFields, @NonNull EditText streetOneEdit, @NonNull EditText streetTwoEdit, @NonNull EditText cityEdit, @NonNull EditText zipEdit, @NonNull ProgressBar progressBar, @NonNull Button saveButton) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.logoView = logoView;
        this.uploadLogoButton = uploadLogoButton;
        this.deleteLogoButton = deleteLogoButton;
        this.addAddressButton = addAddressButton;
        this.addressFields = addressFields;
        this.streetOneEdit = streetOneEdit;
        this.streetTwoEdit = streetTwoEdit;
        this.cityEdit = cityEdit;
        this.zipEdit = zipEdit;
        this.progressBar = progressBar;
        this.saveButton = saveButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OrgAddressSheetBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the caller must add getRoot() to a
        // hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OrgAddressSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false stops inflate from attaching the view, so the addView below is the only
        // attach and runs at most once.
        View root = inflater.inflate(R.layout.org_address_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static OrgAddressSheetBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run top to bottom and stop at the first absent id, so a layout missing both
        // city_edit and zip_edit reports only city_edit.
        missingId: {
            // findChildViewById searches the root's descendants, not the root itself, so none of
            // these ids may sit on the root view.
            id = R.id.close_button;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }
            id = R.id.logo_view;
            ImageView logoView = ViewBindings.findChildViewById(rootView, id);
            if (logoView == null) {
                break missingId;
            }
            id = R.id.upload_logo_button;
            TextView uploadLogoButton = ViewBindings.findChildViewById(rootView, id);
            if (uploadLogoButton == null) {
                break missingId;
            }
            id = R.id.delete_logo_button;
            ImageView deleteLogoButton = ViewBindings.findChildViewById(rootView, id);
            if (deleteLogoButton == null) {
                break missingId;
            }
            id = R.id.add_address_button;
            TextView addAddressButton = ViewBindings.findChildViewById(rootView, id);
            if (addAddressButton == null) {
                break missingId;
            }
            id = R.id.address_fields;
            LinearLayout addressFields = ViewBindings.findChildViewById(rootView, id);
            if (addressFields == null) {
                break missingId;
            }
            id = R.id.street_one_edit;
            EditText streetOneEdit = ViewBindings.findChildViewById(rootView, id);
            if (streetOneEdit == null) {
                break missingId;
            }
            id = R.id.street_two_edit;
            EditText streetTwoEdit = ViewBindings.findChildViewById(rootView, id);
            if (streetTwoEdit == null) {
                break missingId;
            }
            id = R.id.city_edit;
            EditText cityEdit = ViewBindings.findChildViewById(rootView, id);
            if (cityEdit == null) {
                break missingId;
            }
            id = R.id.zip_edit;
            EditText zipEdit = ViewBindings.findChildViewById(rootView, id);
            if (zipEdit == null) {
                break missingId;
            }
            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.save_button;
            Button saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }
            // This cast requires a LinearLayout root; any other root type throws
            // ClassCastException even after every child was found.
            return new OrgAddressSheetBinding((LinearLayout) rootView, closeButton, logoView, uploadLogoButton, deleteLogoButton, addAddressButton, addressFields, streetOneEdit, streetTwoEdit, cityEdit, zipEdit, progressBar, saveButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message appends the name from getResourceName, so it names the missing view rather
        // than a raw integer.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
