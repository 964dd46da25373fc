/*
 * Binds details_tax_sync: a LinearLayout root, the tax-sync layout inside it, and two views for
 * retrying and for showing an error. bind looks up the three children in that order and stops at
 * the first missing one, whose resource name goes into the NullPointerException message.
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
 * View binding for res/layout/details_tax_sync.xml.
 */
public final class DetailsTaxSyncBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout taxSyncLayout;

    /**
     * Typed as plain View, so the layout may use any widget here; callers needing widget-specific
     * methods must cast.
     */
    @NonNull
    public final View taxSyncRetry;

    @NonNull
    public final View taxSyncError;

    public DetailsTaxSyncBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout taxSyncLayout, @NonNull View taxSyncRetry, @NonNull View taxSyncError) {
        this.rootView = rootView;
        this.taxSyncLayout = taxSyncLayout;
        this.taxSyncRetry = taxSyncRetry;
        this.taxSyncError = taxSyncError;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DetailsTaxSyncBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is created detached and gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DetailsTaxSyncBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.details_tax_sync, parent, false);
        // parent must be non-null here, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static DetailsTaxSyncBinding bind(@NonNull View rootView) {
        int id;
        // Each id is recorded before its lookup so that leaving via break reports the id that
        // failed. For example, if tax_sync_retry is missing, tax_sync_error is never looked up and
        // the message names tax_sync_retry.
        missingId: {
            id = R.id.tax_sync_layout;
            LinearLayout taxSyncLayout = ViewBindings.findChildViewById(rootView, id);
            if (taxSyncLayout == null) {
                break missingId;
            }
            id = R.id.tax_sync_retry;
            View taxSyncRetry = ViewBindings.findChildViewById(rootView, id);
            if (taxSyncRetry == null) {
                break missingId;
            }
            id = R.id.tax_sync_error;
            View taxSyncError = ViewBindings.findChildViewById(rootView, id);
            if (taxSyncError == null) {
                break missingId;
            }
            return new DetailsTaxSyncBinding((LinearLayout) rootView, taxSyncLayout, taxSyncRetry, taxSyncError);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
