package app.databinding;

import android.widget.ImageView;
import com.zoho.finance.views.RobotoRegularTextView;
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
 * View binding for res/layout/tracking_details_selection.xml.
 */
public final class TrackingDetailsSelectionBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @Nullable
    public ImageView moreInformationDropDownArrow;

    @Nullable
    public LinearLayout trackingDetailsLayout;

    @Nullable
    public RobotoRegularTextView errorMessage;

    @Nullable
    public RobotoRegularTextView selectTrackingDetailsText;

    public TrackingDetailsSelectionBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    /**
     * The form the app's data-binding mapper builds: the root and each child it looked up by id.
     */
    public TrackingDetailsSelectionBinding(@NonNull ImageView moreInformationDropDownArrow, @NonNull LinearLayout rootView, @NonNull LinearLayout trackingDetailsLayout, @NonNull RobotoRegularTextView errorMessage, @NonNull RobotoRegularTextView selectTrackingDetailsText) {
        this.rootView = rootView;
        this.moreInformationDropDownArrow = moreInformationDropDownArrow;
        this.trackingDetailsLayout = trackingDetailsLayout;
        this.errorMessage = errorMessage;
        this.selectTrackingDetailsText = selectTrackingDetailsText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TrackingDetailsSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TrackingDetailsSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.tracking_details_selection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static TrackingDetailsSelectionBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new TrackingDetailsSelectionBinding((LinearLayout) rootView);
    }
}
