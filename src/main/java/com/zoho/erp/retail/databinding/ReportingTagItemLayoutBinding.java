package com.zoho.erp.retail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/reporting_tag_item_layout.xml.
 */
public final class ReportingTagItemLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView tagName;

    @NonNull
    public final ViewStub tagAutocomplete;

    @NonNull
    public final Spinner tagSpinner;

    public ReportingTagItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView tagName, @NonNull ViewStub tagAutocomplete, @NonNull Spinner tagSpinner) {
        this.rootView = rootView;
        this.tagName = tagName;
        this.tagAutocomplete = tagAutocomplete;
        this.tagSpinner = tagSpinner;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReportingTagItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReportingTagItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.reporting_tag_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static ReportingTagItemLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tag_name;
            TextView tagName = ViewBindings.findChildViewById(rootView, id);
            if (tagName == null) {
                break missingId;
            }
            id = R.id.tag_autocomplete;
            ViewStub tagAutocomplete = ViewBindings.findChildViewById(rootView, id);
            if (tagAutocomplete == null) {
                break missingId;
            }
            id = R.id.tag_spinner;
            Spinner tagSpinner = ViewBindings.findChildViewById(rootView, id);
            if (tagSpinner == null) {
                break missingId;
            }
            return new ReportingTagItemLayoutBinding((LinearLayout) rootView, tagName, tagAutocomplete, tagSpinner);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
