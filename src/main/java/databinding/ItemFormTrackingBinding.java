/*
 * Gives typed access to the tracking layout's batch and serial number check boxes and to a nested
 * DorveDexBinding for the view with id tracking_details. ItemFormBinding reaches it through bind
 * on its item_advanced_tracking child. bind here checks the two boxes before binding the nested
 * section and stops with a NullPointerException at the first absent id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.databinding.DorveDexBinding;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/item_form_tracking.xml: the item form's advanced tracking section, the batch and serial
 * number check boxes and the tracking details bound by TrackingHelper.
 */
public final class ItemFormTrackingBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * This binding only exposes the box; it sets no listener and reads no checked state.
     */
    @NonNull
    public final CheckBox batchTracking;

    @NonNull
    public final CheckBox serialNumberTracking;

    /**
     * Bound through DorveDexBinding.bind on the view with id tracking_details, so that class's
     * lookups have already succeeded when this field is set.
     */
    @NonNull
    public final DorveDexBinding trackingDetails;

    public ItemFormTrackingBinding(@NonNull LinearLayout rootView, @NonNull CheckBox batchTracking, @NonNull CheckBox serialNumberTracking, @NonNull DorveDexBinding trackingDetails) {
        this.rootView = rootView;
        this.batchTracking = batchTracking;
        this.serialNumberTracking = serialNumberTracking;
        this.trackingDetails = trackingDetails;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFormTrackingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFormTrackingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated detached and then added by hand, so parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_form_tracking, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static ItemFormTrackingBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.batch_tracking;
            CheckBox batchTracking = ViewBindings.findChildViewById(rootView, id);
            if (batchTracking == null) {
                break missingId;
            }
            id = R.id.serial_number_tracking;
            CheckBox serialNumberTracking = ViewBindings.findChildViewById(rootView, id);
            if (serialNumberTracking == null) {
                break missingId;
            }
            id = R.id.tracking_details;
            View trackingDetailsView = ViewBindings.findChildViewById(rootView, id);
            if (trackingDetailsView == null) {
                break missingId;
            }
            // Runs last, so a child missing inside tracking_details is reported only after both
            // check boxes were found.
            DorveDexBinding trackingDetails = DorveDexBinding.bind(trackingDetailsView);
            return new ItemFormTrackingBinding((LinearLayout) rootView, batchTracking, serialNumberTracking, trackingDetails);
        }
        // id still holds the id that failed; for example, R.id.serial_number_tracking when
        // batch_tracking was found and serial_number_tracking was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
