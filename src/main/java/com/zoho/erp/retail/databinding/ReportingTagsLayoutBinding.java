/*
 * Wraps the reporting-tags layout in typed view references. The inflate methods inflate the
 * layout, add it to the parent when asked, and pass the root to bind. bind looks up the two
 * LinearLayout children by id. If either child is missing, it throws a NullPointerException that
 * names that child's resource.
 */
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
 * View binding for res/layout/reporting_tags_layout.xml.
 */
public final class ReportingTagsLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout telriFenLayout;

    @NonNull
    public final LinearLayout reporting_tag_item_layout;

    public ReportingTagsLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout telriFenLayout, @NonNull LinearLayout reporting_tag_item_layout) {
        this.rootView = rootView;
        this.telriFenLayout = telriFenLayout;
        this.reporting_tag_item_layout = reporting_tag_item_layout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReportingTagsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReportingTagsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached and then added by hand below, so a true attachToParent
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.reporting_tags_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static ReportingTagsLayoutBinding bind(@NonNull View rootView) {
        // id keeps the last id tried, so after a break it names the child that was not found.
        int id;
        missingId: {
            id = R.id.telri_fen_layout;
            LinearLayout telriFenLayout = ViewBindings.findChildViewById(rootView, id);
            if (telriFenLayout == null) {
                // Breaking out skips the return, so control falls through to the exception below
                // with this id still set.
                break missingId;
            }
            id = R.id.reporting_tag_item_layout;
            LinearLayout reporting_tag_item_layout = ViewBindings.findChildViewById(rootView, id);
            if (reporting_tag_item_layout == null) {
                break missingId;
            }
            // The root must itself be a LinearLayout, or this cast throws ClassCastException.
            return new ReportingTagsLayoutBinding((LinearLayout) rootView, telriFenLayout, reporting_tag_item_layout);
        }
        // For example, if telri_fen_layout is absent, the message ends with that id's full
        // resource name from getResourceName.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
