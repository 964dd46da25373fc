/*
 * View binding for a layout with a titled header include and a radio group: inflate creates the
 * view tree and hands it to bind, which wraps the included header in its own ToolbarLabelBinding
 * and returns the typed holder.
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
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.ui.ExpenseRadioGroup;

/**
 * View binding for res/layout/itc_layout.xml.
 */
public final class ItcLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ToolbarLabelBinding titleLayout;

    @NonNull
    public final ExpenseRadioGroup itcEligibility;

    public ItcLayoutBinding(@NonNull LinearLayout rootView, @NonNull ToolbarLabelBinding titleLayout, @NonNull ExpenseRadioGroup itcEligibility) {
        this.rootView = rootView;
        this.titleLayout = titleLayout;
        this.itcEligibility = itcEligibility;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItcLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItcLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but attachToRoot false still applies the parent's layout
        // params; attaching is done by hand, so attachToParent true needs a non-null parent or
        // addView throws NullPointerException.
        View root = inflater.inflate(R.layout.itc_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static ItcLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.title_layout;
            View titleLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (titleLayoutView == null) {
                break missingId;
            }
            // The include's root view is wrapped in its own binding before the next lookup.
            ToolbarLabelBinding titleLayout = ToolbarLabelBinding.bind(titleLayoutView);
            id = R.id.itc_eligibility;
            ExpenseRadioGroup itcEligibility = ViewBindings.findChildViewById(rootView, id);
            if (itcEligibility == null) {
                break missingId;
            }
            // The cast assumes the layout root is a LinearLayout; any other root type throws
            // ClassCastException.
            return new ItcLayoutBinding((LinearLayout) rootView, titleLayout, itcEligibility);
        }
        // id still holds the lookup that failed, so if itc_eligibility is missing the message ends
        // with its full name in package:id/itc_eligibility form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
