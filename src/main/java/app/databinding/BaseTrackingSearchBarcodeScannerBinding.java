/*
 * Holds typed references to the barcode scanner section's views: a LinearLayout root, a scan
 * button, three plain views and three count texts. Both inflate overloads build the view tree and
 * pass it to bind. bind resolves every child by id and either returns a binding holding all eight
 * references or throws, naming the first id it could not find. Nothing is cached or shared, so
 * each call yields a new object over the views it was given.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/base_tracking_search_barcode_scanner.xml.
 */
public final class BaseTrackingSearchBarcodeScannerBinding implements ViewBinding {
    /**
     * Root of the section and the value getRoot returns; bind casts the given view to
     * LinearLayout, so a root of any other type fails with ClassCastException.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button scanButton;

    @NonNull
    public final View unlimitedView;

    @NonNull
    public final View excessView;

    @NonNull
    public final View remainingView;

    @NonNull
    public final TextView totalCountText;

    @NonNull
    public final TextView excessCountText;

    @NonNull
    public final TextView remainingCountText;

    /**
     * Only stores the references and checks nothing, so a caller other than bind must pass views
     * that really belong to one inflated layout.
     */
    public BaseTrackingSearchBarcodeScannerBinding(@NonNull LinearLayout rootView, @NonNull Button scanButton, @NonNull View unlimitedView, @NonNull View excessView, @NonNull View remainingView, @NonNull TextView totalCountText, @NonNull TextView excessCountText, @NonNull TextView remainingCountText) {
        this.rootView = rootView;
        this.scanButton = scanButton;
        this.unlimitedView = unlimitedView;
        this.excessView = excessView;
        this.remainingView = remainingView;
        this.totalCountText = totalCountText;
        this.excessCountText = excessCountText;
        this.remainingCountText = remainingCountText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BaseTrackingSearchBarcodeScannerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root's layout params are not
        // resolved against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BaseTrackingSearchBarcodeScannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach false and adds the root by hand, so that the returned view
        // is the layout root rather than the parent, which is what bind needs; when attachToParent
        // is true the parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.base_tracking_search_barcode_scanner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static BaseTrackingSearchBarcodeScannerBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block gives every failed lookup one shared exit, and id always holds the
        // last id tried. If scan_button is found but unlimited_view is not, id equals
        // R.id.unlimited_view at the break, and the exception names that id.
        missingId: {
            id = R.id.scan_button;
            Button scanButton = ViewBindings.findChildViewById(rootView, id);
            if (scanButton == null) {
                break missingId;
            }
            id = R.id.unlimited_view;
            View unlimitedView = ViewBindings.findChildViewById(rootView, id);
            if (unlimitedView == null) {
                break missingId;
            }
            id = R.id.excess_view;
            View excessView = ViewBindings.findChildViewById(rootView, id);
            if (excessView == null) {
                break missingId;
            }
            id = R.id.remaining_view;
            View remainingView = ViewBindings.findChildViewById(rootView, id);
            if (remainingView == null) {
                break missingId;
            }
            id = R.id.total_count_text;
            TextView totalCountText = ViewBindings.findChildViewById(rootView, id);
            if (totalCountText == null) {
                break missingId;
            }
            id = R.id.excess_count_text;
            TextView excessCountText = ViewBindings.findChildViewById(rootView, id);
            if (excessCountText == null) {
                break missingId;
            }
            id = R.id.remaining_count_text;
            TextView remainingCountText = ViewBindings.findChildViewById(rootView, id);
            if (remainingCountText == null) {
                break missingId;
            }
            // Reached only after all seven lookups succeed; the cast of the root happens here,
            // after the children are checked.
            return new BaseTrackingSearchBarcodeScannerBinding((LinearLayout) rootView, scanButton, unlimitedView, excessView, remainingView, totalCountText, excessCountText, remainingCountText);
        }
        // Turns the int id into its full resource name so the error message is readable instead of
        // a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
