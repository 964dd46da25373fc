/*
 * Binds the contact_form2 layout, a form with a treatment spinner, a tax registration number
 * field, an action button and a progress bar, to typed fields. The two inflate methods inflate the
 * layout and pass the root to bind. bind first takes the root as the container, then looks up
 * seven children in order and stops at the first one missing. The constructor only copies the
 * views into final public fields, so a binding cannot change after bind returns.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/contact_form2.xml.
 */
public final class ContactFormBinding2 implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Holds the same view as rootView; bind casts the root itself instead of looking up a child.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView treatmentLabel;

    @NonNull
    public final Spinner treatmentSpinner;

    @NonNull
    public final LinearLayout taxRegNumberLayout;

    @NonNull
    public final TextView taxRegNumberLabel;

    @NonNull
    public final EditText taxRegNumberInput;

    /**
     * Typed as a TextView, so only TextView methods are available on the button without a cast.
     */
    @NonNull
    public final TextView actionButton;

    @NonNull
    public final ProgressBar progressBar;

    public ContactFormBinding2(@NonNull LinearLayout rootView, @NonNull LinearLayout container, @NonNull TextView treatmentLabel, @NonNull Spinner treatmentSpinner, @NonNull LinearLayout taxRegNumberLayout, @NonNull TextView taxRegNumberLabel, @NonNull EditText taxRegNumberInput, @NonNull TextView actionButton, @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.container = container;
        this.treatmentLabel = treatmentLabel;
        this.treatmentSpinner = treatmentSpinner;
        this.taxRegNumberLayout = taxRegNumberLayout;
        this.taxRegNumberLabel = taxRegNumberLabel;
        this.taxRegNumberInput = taxRegNumberInput;
        this.actionButton = actionButton;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContactFormBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attach request, so the inflated view has no parent layout params
        // and is not added anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContactFormBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Supplying parent with attach set to false gives the inflater parent-based layout params.
        // The view is added only when attachToParent is true, which therefore needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.contact_form2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static ContactFormBinding2 bind(@NonNull View rootView) {
        int id;
        missingId: {
            // This cast runs before any lookup, so a root that is not a LinearLayout throws
            // ClassCastException before any missing-view check.
            LinearLayout container = (LinearLayout) rootView;
            // Every lookup first records its id, so a break leaves id pointing at the first
            // missing child.
            id = R.id.treatment_label;
            TextView treatmentLabel = ViewBindings.findChildViewById(rootView, id);
            if (treatmentLabel == null) {
                break missingId;
            }
            id = R.id.treatment_spinner;
            Spinner treatmentSpinner = ViewBindings.findChildViewById(rootView, id);
            if (treatmentSpinner == null) {
                break missingId;
            }
            id = R.id.tax_reg_number_layout;
            LinearLayout taxRegNumberLayout = ViewBindings.findChildViewById(rootView, id);
            if (taxRegNumberLayout == null) {
                break missingId;
            }
            id = R.id.tax_reg_number_label;
            TextView taxRegNumberLabel = ViewBindings.findChildViewById(rootView, id);
            if (taxRegNumberLabel == null) {
                break missingId;
            }
            id = R.id.tax_reg_number_input;
            EditText taxRegNumberInput = ViewBindings.findChildViewById(rootView, id);
            if (taxRegNumberInput == null) {
                break missingId;
            }
            id = R.id.action_button;
            TextView actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }
            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            // rootView is cast again here, so the root and container arguments are the same
            // object.
            return new ContactFormBinding2((LinearLayout) rootView, container, treatmentLabel, treatmentSpinner, taxRegNumberLayout, taxRegNumberLabel, taxRegNumberInput, actionButton, progressBar);
        }
        // For example, if tax_reg_number_input is absent, the message ends in
        // id/tax_reg_number_input.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
