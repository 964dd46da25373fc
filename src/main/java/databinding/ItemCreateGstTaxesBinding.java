/*
 * Binds the layout that holds two default-tax spinners. inflate builds the view tree and passes
 * its root to bind, which requires both spinners and fails fast with the missing id's name. The
 * result exposes the root and both spinners as final fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/item_create_gst_taxes.xml: the intra-state and inter-state default taxes (India).
 */
public final class ItemCreateGstTaxesBinding implements ViewBinding {
    /**
     * This is the root of the tree; bind's cast requires the inflated layout's root to be a
     * LinearLayout.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Spinner intraStateTaxSpinner;

    @NonNull
    public final Spinner interStateTaxSpinner;

    /**
     * Fields are assigned as given, with no null or tree check; bind only reaches this after both
     * lookups succeed.
     */
    public ItemCreateGstTaxesBinding(@NonNull LinearLayout rootView, @NonNull Spinner intraStateTaxSpinner, @NonNull Spinner interStateTaxSpinner) {
        this.rootView = rootView;
        this.intraStateTaxSpinner = intraStateTaxSpinner;
        this.interStateTaxSpinner = interStateTaxSpinner;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCreateGstTaxesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCreateGstTaxesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached so that the inflater returns the new root rather than
        // the parent; attaching happens after that, and only when asked, which needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.item_create_gst_taxes, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static ItemCreateGstTaxesBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the id being searched, so if intra_state_tax_spinner is missing, the
        // second lookup never runs and the error names the first.
        missingId: {
            id = R.id.intra_state_tax_spinner;
            Spinner intraStateTaxSpinner = ViewBindings.findChildViewById(rootView, id);
            if (intraStateTaxSpinner == null) {
                break missingId;
            }
            id = R.id.inter_state_tax_spinner;
            Spinner interStateTaxSpinner = ViewBindings.findChildViewById(rootView, id);
            if (interStateTaxSpinner == null) {
                break missingId;
            }
            return new ItemCreateGstTaxesBinding((LinearLayout) rootView, intraStateTaxSpinner, interStateTaxSpinner);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
