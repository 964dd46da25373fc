/*
 * Binds the container layout: a totals area, an included line-items header, an included totals
 * toggle, a notes row and a separator under the line items. bind searches for them in a fixed
 * order. The two includes are first found as plain views and then wrapped in their own binding
 * classes, so their inner views are reached through lineItemsHeader and totalsToggleLayout. The
 * first absent id ends bind with a NullPointerException naming it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.databinding.LineItemsHeaderBinding;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/container.xml.
 */
public final class ContainerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout totalsContainer;

    /**
     * A nested binding whose root is the view with id line_items_header.
     */
    @NonNull
    public final LineItemsHeaderBinding lineItemsHeader;

    /**
     * Like lineItemsHeader, but for the view with id totals_toggle_layout.
     */
    @NonNull
    public final ContainerTotalsToggleLayoutBinding totalsToggleLayout;

    @NonNull
    public final LinearLayout notesRow;

    /**
     * Kept as a plain View, so any view type with this id satisfies the lookup.
     */
    @NonNull
    public final View lineItemsBottomSeparator;

    /**
     * Stores views and nested bindings without checks; the nested bindings must already be bound
     * when passed in.
     */
    public ContainerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout totalsContainer, @NonNull LineItemsHeaderBinding lineItemsHeader, @NonNull ContainerTotalsToggleLayoutBinding totalsToggleLayout, @NonNull LinearLayout notesRow, @NonNull View lineItemsBottomSeparator) {
        this.rootView = rootView;
        this.totalsContainer = totalsContainer;
        this.lineItemsHeader = lineItemsHeader;
        this.totalsToggleLayout = totalsToggleLayout;
        this.notesRow = notesRow;
        this.lineItemsBottomSeparator = lineItemsBottomSeparator;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent gives layout parameters only; attaching with a null parent throws from
        // addView.
        View root = inflater.inflate(R.layout.container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static ContainerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.totals_container;
            LinearLayout totalsContainer = ViewBindings.findChildViewById(rootView, id);
            if (totalsContainer == null) {
                break missingId;
            }
            id = R.id.line_items_header;
            View lineItemsHeaderView = ViewBindings.findChildViewById(rootView, id);
            if (lineItemsHeaderView == null) {
                break missingId;
            }
            // Built before the next lookup, so this binding already exists even if a later id
            // turns out to be missing; it is then dropped when bind throws.
            LineItemsHeaderBinding lineItemsHeader = LineItemsHeaderBinding.bind(lineItemsHeaderView);
            id = R.id.totals_toggle_layout;
            View totalsToggleLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (totalsToggleLayoutView == null) {
                break missingId;
            }
            // Same pattern as the header: the include is null-checked first, then bound with its
            // own bind.
            ContainerTotalsToggleLayoutBinding totalsToggleLayout = ContainerTotalsToggleLayoutBinding.bind(totalsToggleLayoutView);
            id = R.id.notes_row;
            LinearLayout notesRow = ViewBindings.findChildViewById(rootView, id);
            if (notesRow == null) {
                break missingId;
            }
            id = R.id.line_items_bottom_separator;
            View lineItemsBottomSeparator = ViewBindings.findChildViewById(rootView, id);
            if (lineItemsBottomSeparator == null) {
                break missingId;
            }
            // The cast requires the root passed in to be a LinearLayout.
            return new ContainerBinding((LinearLayout) rootView, totalsContainer, lineItemsHeader, totalsToggleLayout, notesRow, lineItemsBottomSeparator);
        }
        // Example: if the header and toggle are present but notes_row is not, both nested bindings
        // are built, id ends at R.id.notes_row, and the message names notes_row.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
