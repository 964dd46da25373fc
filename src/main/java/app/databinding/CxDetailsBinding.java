/*
 * Holds typed references to the root and eleven child views of the cx_details layout, so callers
 * reach them without their own lookups. inflate builds the view tree and hands its root to bind.
 * bind finds each child by id in a fixed order and either returns a binding holding all of them or
 * throws on the first id it cannot find. The root must be a LinearLayout, since bind casts it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/cx_details.xml.
 */
public final class CxDetailsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final View selectCustomer;

    @NonNull
    public final View clearCustomer;

    @NonNull
    public final View emptyState;

    @NonNull
    public final View selectedState;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView initialsText;

    @NonNull
    public final TextView phoneText;

    @NonNull
    public final View detailsLayout;

    @NonNull
    public final TextView toggleText;

    /** Shown while any of the customer's info rows (infoContainer's children) is visible. */
    @NonNull
    public final View infoView;

    @NonNull
    public final LinearLayout infoContainer;

    /**
     * Stores the views exactly as passed. Calling it directly skips the id checks, so the caller
     * must supply non-null views from this layout.
     */
    public CxDetailsBinding(@NonNull LinearLayout rootView, @NonNull View selectCustomer, @NonNull View clearCustomer, @NonNull View emptyState, @NonNull View selectedState, @NonNull TextView nameText, @NonNull TextView initialsText, @NonNull TextView phoneText, @NonNull View detailsLayout, @NonNull TextView toggleText, @NonNull View infoView, @NonNull LinearLayout infoContainer) {
        this.rootView = rootView;
        this.selectCustomer = selectCustomer;
        this.clearCustomer = clearCustomer;
        this.emptyState = emptyState;
        this.selectedState = selectedState;
        this.nameText = nameText;
        this.initialsText = initialsText;
        this.phoneText = phoneText;
        this.detailsLayout = detailsLayout;
        this.toggleText = toggleText;
        this.infoView = infoView;
        this.infoContainer = infoContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CxDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container and is returned
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CxDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root rather than the parent,
        // while a given parent still supplies layout params. The view is then added by hand, so
        // bind always receives the inflated root.
        View root = inflater.inflate(R.layout.cx_details, parent, false);
        // When attachToParent is true, parent must be non-null, since it is dereferenced here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static CxDetailsBinding bind(@NonNull View rootView) {
        // id always holds the last id tried, so when a lookup fails the code after the block can
        // name exactly that view.
        int id;
        // The labelled block provides early exits: each break skips the return and falls through
        // to the error. A binding is therefore built only when all eleven lookups succeed.
        missingId: {
            id = R.id.select_customer;
            // findChildViewById searches only below rootView. Its generic result is cast to the
            // declared type on assignment, so a view of another type at this id fails with
            // ClassCastException rather than the missing-id error.
            View selectCustomer = ViewBindings.findChildViewById(rootView, id);
            if (selectCustomer == null) {
                break missingId;
            }
            id = R.id.clear_customer;
            View clearCustomer = ViewBindings.findChildViewById(rootView, id);
            if (clearCustomer == null) {
                break missingId;
            }
            id = R.id.empty_state;
            View emptyState = ViewBindings.findChildViewById(rootView, id);
            if (emptyState == null) {
                break missingId;
            }
            id = R.id.selected_state;
            View selectedState = ViewBindings.findChildViewById(rootView, id);
            if (selectedState == null) {
                break missingId;
            }
            id = R.id.name_text;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }
            id = R.id.initials_text;
            TextView initialsText = ViewBindings.findChildViewById(rootView, id);
            if (initialsText == null) {
                break missingId;
            }
            id = R.id.phone_text;
            TextView phoneText = ViewBindings.findChildViewById(rootView, id);
            if (phoneText == null) {
                break missingId;
            }
            id = R.id.details_layout;
            View detailsLayout = ViewBindings.findChildViewById(rootView, id);
            if (detailsLayout == null) {
                break missingId;
            }
            id = R.id.toggle_text;
            TextView toggleText = ViewBindings.findChildViewById(rootView, id);
            if (toggleText == null) {
                break missingId;
            }
            id = R.id.info_view;
            View infoView = ViewBindings.findChildViewById(rootView, id);
            if (infoView == null) {
                break missingId;
            }
            id = R.id.info_container;
            LinearLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
            if (infoContainer == null) {
                break missingId;
            }
            // rootView is cast here, so a root other than a LinearLayout fails only after all
            // children were found.
            return new CxDetailsBinding((LinearLayout) rootView, selectCustomer, clearCustomer, emptyState, selectedState, nameText, initialsText, phoneText, detailsLayout, toggleText, infoView, infoContainer);
        }
        // For example, if clear_customer is absent, id still equals R.id.clear_customer and the
        // message ends with its full name in package:id/clear_customer form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
