/*
 * Binds the batch list quantity header, a LinearLayout whose one required child has id
 * set_is_quantity_restricted and is kept as quantityRestrictedView. bind finds that child or
 * throws naming its id. setIsQuantityRestricted then changes the child's visibility directly, with
 * no dirty flags and no deferred rebind.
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

/**
 * View binding for res/layout/batch_list_quantity_header.xml.
 */
public final class BatchListQuantityHeaderBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /** Shown only while the total quantity is restricted (see {@link #setIsQuantityRestricted}). */
    @NonNull
    public final View quantityRestrictedView;

    public BatchListQuantityHeaderBinding(@NonNull LinearLayout rootView, @NonNull View quantityRestrictedView) {
        this.rootView = rootView;
        this.quantityRestrictedView = quantityRestrictedView;
    }

    /** The layout's isQuantityRestricted variable: whether the batches must add up to the total quantity. */
    public void setIsQuantityRestricted(@Nullable Boolean isQuantityRestricted) {
        // Only Boolean.TRUE shows the view; FALSE and null both give GONE, so the view takes no
        // space. For example, passing true and then null shows the view and then hides it again.
        quantityRestrictedView.setVisibility(Boolean.TRUE.equals(isQuantityRestricted) ? View.VISIBLE : View.GONE);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BatchListQuantityHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BatchListQuantityHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent gives layout params only; attachToParent true with a null parent fails at
        // addView.
        View root = inflater.inflate(R.layout.batch_list_quantity_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static BatchListQuantityHeaderBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The resource name differs from the field name, so a failure message names
            // set_is_quantity_restricted, not quantityRestrictedView.
            id = R.id.set_is_quantity_restricted;
            View setIsQuantityRestricted = ViewBindings.findChildViewById(rootView, id);
            if (setIsQuantityRestricted == null) {
                break missingId;
            }
            // The cast requires a LinearLayout root, or a ClassCastException is thrown here.
            return new BatchListQuantityHeaderBinding((LinearLayout) rootView, setIsQuantityRestricted);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
