/*
 * Gives typed access to seven views of the cyla_rel_details layout: two EditText fields, a
 * registration LinearLayout with a label field, a number field and an ImageView, and a state
 * Spinner. bind resolves them by id in declaration order and throws on the first missing one,
 * naming it. Because inflate goes through bind, every instance it returns holds non-null views.
 * Other bindings can call bind on a subtree, since it needs only a LinearLayout root with these
 * ids below it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/cyla_rel_details.xml.
 */
public final class CylaRelDetailsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final EditText cylaRelName;

    @NonNull
    public final EditText description;

    @NonNull
    public final LinearLayout registrationLayout;

    @NonNull
    public final EditText registrationNumberLabel;

    @NonNull
    public final EditText registrationNumber;

    @NonNull
    public final ImageView registrationInfo;

    @NonNull
    public final Spinner stateSpinner;

    /**
     * Stores the views as given. No lookup or check happens here, so only bind guarantees they are
     * non-null and come from this layout.
     */
    public CylaRelDetailsBinding(@NonNull LinearLayout rootView, @NonNull EditText cylaRelName, @NonNull EditText description, @NonNull LinearLayout registrationLayout, @NonNull EditText registrationNumberLabel, @NonNull EditText registrationNumber, @NonNull ImageView registrationInfo, @NonNull Spinner stateSpinner) {
        this.rootView = rootView;
        this.cylaRelName = cylaRelName;
        this.description = description;
        this.registrationLayout = registrationLayout;
        this.registrationNumberLabel = registrationNumberLabel;
        this.registrationNumber = registrationNumber;
        this.registrationInfo = registrationInfo;
        this.stateSpinner = stateSpinner;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CylaRelDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CylaRelDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.cyla_rel_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static CylaRelDetailsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run in field order, so the first missing id in that order is the one
            // reported. For example, if both registration_number and state_spinner are absent, id
            // is R.id.registration_number at the break.
            id = R.id.cyla_rel_name;
            EditText cylaRelName = ViewBindings.findChildViewById(rootView, id);
            if (cylaRelName == null) {
                break missingId;
            }
            // The field is named description but is looked up by the cyla_rel_description id, so
            // any rename on either side must keep this pairing.
            id = R.id.cyla_rel_description;
            EditText description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }
            id = R.id.registration_layout;
            LinearLayout registrationLayout = ViewBindings.findChildViewById(rootView, id);
            if (registrationLayout == null) {
                break missingId;
            }
            id = R.id.registration_number_label;
            // Typed as EditText, so a view of another type under registration_number_label fails
            // with ClassCastException here rather than with the missing-id error.
            EditText registrationNumberLabel = ViewBindings.findChildViewById(rootView, id);
            if (registrationNumberLabel == null) {
                break missingId;
            }
            id = R.id.registration_number;
            EditText registrationNumber = ViewBindings.findChildViewById(rootView, id);
            if (registrationNumber == null) {
                break missingId;
            }
            id = R.id.registration_info;
            ImageView registrationInfo = ViewBindings.findChildViewById(rootView, id);
            if (registrationInfo == null) {
                break missingId;
            }
            id = R.id.state_spinner;
            Spinner stateSpinner = ViewBindings.findChildViewById(rootView, id);
            if (stateSpinner == null) {
                break missingId;
            }
            // Reached only when all seven lookups found views; the root cast then requires a
            // LinearLayout.
            return new CylaRelDetailsBinding((LinearLayout) rootView, cylaRelName, description, registrationLayout, registrationNumberLabel, registrationNumber, registrationInfo, stateSpinner);
        }
        // getResourceName turns the failed id into its package:type/name string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
