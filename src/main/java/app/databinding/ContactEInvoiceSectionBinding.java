/*
 * Binds the contact e-invoice section layout: it finds the expand arrow and the details container
 * under a LinearLayout root and stores all three in public final fields. There is no inflate
 * factory, so callers pass a view they already hold to bind, which fails on the first missing
 * child.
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
 * View binding for res/layout/contact_e_invoice_section.xml: the contact's e-invoice section, its
 * header's expand arrow and the details it shows when expanded.
 */
public final class ContactEInvoiceSectionBinding implements ViewBinding {
    /**
     * Public as well as returned by getRoot, so callers can use the root directly.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView expandArrow;

    @NonNull
    public final LinearLayout detailsLayout;

    public ContactEInvoiceSectionBinding(@NonNull LinearLayout rootView, @NonNull ImageView expandArrow, @NonNull LinearLayout detailsLayout) {
        this.rootView = rootView;
        this.expandArrow = expandArrow;
        this.detailsLayout = detailsLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static ContactEInvoiceSectionBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so after a break it names the child that was not found.
        missingId: {
            id = R.id.expand_arrow;
            ImageView expandArrow = ViewBindings.findChildViewById(rootView, id);
            if (expandArrow == null) {
                break missingId;
            }
            id = R.id.details_layout;
            LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
            if (detailsLayout == null) {
                break missingId;
            }
            // The root is cast only after both children are found; a root that is not a
            // LinearLayout throws ClassCastException here.
            return new ContactEInvoiceSectionBinding((LinearLayout) rootView, expandArrow, detailsLayout);
        }
        // For example, a missing arrow gives a message ending in id/expand_arrow.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
