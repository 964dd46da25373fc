/*
 * Binds a collapsible section layout: a header view, its arrow image and the LinearLayout that
 * holds the section's rows, all found under a LinearLayout root. bind looks the three children up
 * in header, arrow, container order and builds the binding only when all are present. The
 * DetailEntry getters return these same field objects, so code working through the interface and
 * code using the fields touch the same views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/other_details_section.xml: a collapsible section of the other-details
 * screen, a header row (with the arrow that shows whether the section is open) and the container its
 * rows go into. As a {@link DetailEntry}, tapping the header toggles the container and the arrow.
 */
public final class OtherDetailsSectionBinding implements ViewBinding, DetailEntry {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final View headerView;

    @NonNull
    public final ImageView sectionArrow;

    @NonNull
    public final LinearLayout fieldsContainer;

    public OtherDetailsSectionBinding(@NonNull LinearLayout rootView, @NonNull View headerView,
            @NonNull ImageView sectionArrow, @NonNull LinearLayout fieldsContainer) {
        this.rootView = rootView;
        this.headerView = headerView;
        this.sectionArrow = sectionArrow;
        this.fieldsContainer = fieldsContainer;
    }

    /**
     * The header is returned as the action view, the container as the view and the arrow as the
     * icon; swapping any of these would change which view each DetailEntry caller acts on.
     */
    @Override
    @NonNull
    public View getActionView() {
        return headerView;
    }

    @Override
    @NonNull
    public View getView() {
        return fieldsContainer;
    }

    @Override
    @NonNull
    public ImageView getIcon() {
        return sectionArrow;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OtherDetailsSectionBinding bind(@NonNull View rootView) {
        int id;
        // If the header, arrow or container lookup returns null, the break skips construction and
        // the exception names that id. If several are missing, only the first in this order is
        // reported.
        missingId: {
            id = R.id.header_view;
            View headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }
            id = R.id.section_arrow;
            ImageView sectionArrow = ViewBindings.findChildViewById(rootView, id);
            if (sectionArrow == null) {
                break missingId;
            }
            id = R.id.fields_container;
            LinearLayout fieldsContainer = ViewBindings.findChildViewById(rootView, id);
            if (fieldsContainer == null) {
                break missingId;
            }
            return new OtherDetailsSectionBinding((LinearLayout) rootView, headerView, sectionArrow, fieldsContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
