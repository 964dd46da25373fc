package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/invite_user_summary_layout.xml: the invite dialog's collapsible
 * summary section, its header's expand arrow and the details shown when expanded.
 */
public final class InviteUserSummaryLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView expandIcon;

    @NonNull
    public final LinearLayout detailsView;

    public InviteUserSummaryLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView expandIcon, @NonNull LinearLayout detailsView) {
        this.rootView = rootView;
        this.expandIcon = expandIcon;
        this.detailsView = detailsView;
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
    public static InviteUserSummaryLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.expand_icon;
            ImageView expandIcon = ViewBindings.findChildViewById(rootView, id);
            if (expandIcon == null) {
                break missingId;
            }
            id = R.id.details_view;
            LinearLayout detailsView = ViewBindings.findChildViewById(rootView, id);
            if (detailsView == null) {
                break missingId;
            }
            return new InviteUserSummaryLayoutBinding((LinearLayout) rootView, expandIcon, detailsView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
