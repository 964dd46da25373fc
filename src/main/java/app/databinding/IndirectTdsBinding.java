/*
 * Wraps the indirect_tds layout: a LinearLayout root holding a drop-down root view and two texts,
 * a selector and a tax treatment. inflate builds the tree and hands it to bind. bind finds the
 * three children in order and throws on the first one absent; otherwise it passes them to the
 * constructor, which stores them as final fields.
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

/**
 * View binding for res/layout/indirect_tds.xml.
 */
public final class IndirectTdsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout indirectTdsDropDownRoot;

    @NonNull
    public final RobotoRegularTextView indirectTdsSelector;

    @NonNull
    public final RobotoRegularTextView indirectTdsTaxTreatment;

    public IndirectTdsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout indirectTdsDropDownRoot, @NonNull RobotoRegularTextView indirectTdsSelector, @NonNull RobotoRegularTextView indirectTdsTaxTreatment) {
        this.rootView = rootView;
        this.indirectTdsDropDownRoot = indirectTdsDropDownRoot;
        this.indirectTdsSelector = indirectTdsSelector;
        this.indirectTdsTaxTreatment = indirectTdsTaxTreatment;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IndirectTdsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IndirectTdsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is given the parent for layout parameters but told not to attach. addView
        // attaches the view only when attachToParent is true, and that needs a non-null parent.
        View root = inflater.inflate(R.layout.indirect_tds, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static IndirectTdsBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this block carries the failed id to the throw below. For example, if the
        // drop-down root and selector are present but the tax-treatment text is missing, the
        // message names indirect_tds_tax_treatment.
        missingId: {
            id = R.id.indirect_tds_drop_down_root;
            LinearLayout indirectTdsDropDownRoot = ViewBindings.findChildViewById(rootView, id);
            if (indirectTdsDropDownRoot == null) {
                break missingId;
            }
            id = R.id.indirect_tds_selector;
            RobotoRegularTextView indirectTdsSelector = ViewBindings.findChildViewById(rootView, id);
            if (indirectTdsSelector == null) {
                break missingId;
            }
            id = R.id.indirect_tds_tax_treatment;
            RobotoRegularTextView indirectTdsTaxTreatment = ViewBindings.findChildViewById(rootView, id);
            if (indirectTdsTaxTreatment == null) {
                break missingId;
            }
            return new IndirectTdsBinding((LinearLayout) rootView, indirectTdsDropDownRoot, indirectTdsSelector, indirectTdsTaxTreatment);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
