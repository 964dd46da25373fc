package app.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoRegularTextView;

/**
 * View binding for res/layout/tracking_details_selection.xml, the storage/tracking section of an
 * associated line item. The app's data-binding mapper builds it from the include's children, and the
 * line item binding keeps it as its storage section row (TrackingHelper.bindStorageSection): the
 * prompt text is the row's label, its icon sits beside it, the whole row is the click target and the
 * drop-down arrow is the row's arrow.
 */
public final class TrackingDetailsSelectionBinding extends IncludedRowBinding {
    @NonNull
    public final ImageView moreInformationDropDownArrow;

    @NonNull
    public final LinearLayout trackingDetailsLayout;

    @NonNull
    public final RobotoRegularTextView errorMessage;

    @NonNull
    public final RobotoRegularTextView selectTrackingDetailsText;

    /**
     * The form the app's data-binding mapper builds: the root and each child it looked up by id.
     */
    public TrackingDetailsSelectionBinding(@NonNull ImageView moreInformationDropDownArrow, @NonNull LinearLayout rootView, @NonNull LinearLayout trackingDetailsLayout, @NonNull RobotoRegularTextView errorMessage, @NonNull RobotoRegularTextView selectTrackingDetailsText) {
        super(rootView, selectTrackingDetailsText, (ImageView) rootView.findViewById(R.id.icon_view), rootView,
                moreInformationDropDownArrow);
        this.moreInformationDropDownArrow = moreInformationDropDownArrow;
        this.trackingDetailsLayout = trackingDetailsLayout;
        this.errorMessage = errorMessage;
        this.selectTrackingDetailsText = selectTrackingDetailsText;
    }
}
