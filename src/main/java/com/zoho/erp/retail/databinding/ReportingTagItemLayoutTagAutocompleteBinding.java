package com.zoho.erp.retail.databinding;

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
 * View binding for res/layout/reporting_tag_item_layout_tag_autocomplete.xml.
 */
public final class ReportingTagItemLayoutTagAutocompleteBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final View inflate;

    public ReportingTagItemLayoutTagAutocompleteBinding(@NonNull LinearLayout rootView, @NonNull View inflate) {
        this.rootView = rootView;
        this.inflate = inflate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReportingTagItemLayoutTagAutocompleteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReportingTagItemLayoutTagAutocompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.reporting_tag_item_layout_tag_autocomplete, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static ReportingTagItemLayoutTagAutocompleteBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.inflate;
            View inflate = ViewBindings.findChildViewById(rootView, id);
            if (inflate == null) {
                break missingId;
            }
            return new ReportingTagItemLayoutTagAutocompleteBinding((LinearLayout) rootView, inflate);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
