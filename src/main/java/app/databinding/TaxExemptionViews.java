/*
 * Wraps one inflated layout so callers can reach its root, a nested binding and an edit text
 * through final fields instead of repeated id lookups. Both inflate overloads inflate the layout
 * and pass the root to bind. bind finds each required child by id, binds the included section
 * through that section's own binding class, and builds the instance. If a child is missing, bind
 * throws a NullPointerException naming that id.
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
import com.zoho.finance.views.RobotoRegularEditText;

/**
 * View binding for res/layout/tax_exemption_views.xml: the transaction tax sheet's tax spinner
 * with its exemption reason (includeTaxSection1) and the exemption text.
 */
public final class TaxExemptionViews implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ExemptionReasonBinding includeTaxSection1;

    @NonNull
    public final RobotoRegularEditText exemptionEditText;

    public TaxExemptionViews(@NonNull LinearLayout rootView, @NonNull ExemptionReasonBinding includeTaxSection1, @NonNull RobotoRegularEditText exemptionEditText) {
        this.rootView = rootView;
        this.includeTaxSection1 = includeTaxSection1;
        this.exemptionEditText = exemptionEditText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TaxExemptionViews inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and false, the root stays unattached, and LayoutInflater creates no
        // layout params for it from the layout's root attributes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TaxExemptionViews inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached and added afterwards, so the parent's layout
        // params still apply while the returned root stays the layout's own view, not the parent.
        // When attachToParent is true, parent must be non-null, or addView throws.
        View root = inflater.inflate(R.layout.tax_exemption_views, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static TaxExemptionViews bind(@NonNull View rootView) {
        int id;
        // The labeled block gives every lookup one shared failure path. id always holds the last
        // id tried, so after a break it names the view that was missing.
        missingId: {
            id = R.id.include_tax_section1;
            View includeTaxSection1 = ViewBindings.findChildViewById(rootView, id);
            if (includeTaxSection1 == null) {
                break missingId;
            }
            // The included section is bound as soon as it is found, so any exception from its own
            // bind surfaces before the edit text is looked up.
            ExemptionReasonBinding binding_includeTaxSection1 = ExemptionReasonBinding.bind(includeTaxSection1);
            id = R.id.exemption_edit_text;
            RobotoRegularEditText exemptionEditText = ViewBindings.findChildViewById(rootView, id);
            if (exemptionEditText == null) {
                break missingId;
            }
            // The cast assumes the layout's root is a LinearLayout; any other root type throws
            // ClassCastException here.
            return new TaxExemptionViews((LinearLayout) rootView, binding_includeTaxSection1, exemptionEditText);
        }
        // getResourceName turns the numeric id into a "package:type/entry" string. For example, a
        // missing edit text produces a message ending in id/exemption_edit_text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
