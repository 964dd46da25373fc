/*
 * Binds the summary layout's header and its nested summary section, which gets its own binding
 * object. bind finds both children under the root, then wraps the section view with
 * OtherDetailsSummarySectionBinding.bind before constructing.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/other_details_summary.xml: the other-details summary block, a header
 * row and its summary section.
 */
public final class OtherDetailsSummaryBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final View headerView;

    /**
     * Built from the summary_section child, so its getRoot returns that child itself.
     */
    @NonNull
    public final OtherDetailsSummarySectionBinding summarySection;

    public OtherDetailsSummaryBinding(@NonNull LinearLayout rootView, @NonNull View headerView, @NonNull OtherDetailsSummarySectionBinding summarySection) {
        this.rootView = rootView;
        this.headerView = headerView;
        this.summarySection = summarySection;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OtherDetailsSummaryBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.header_view;
            View headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }
            id = R.id.summary_section;
            // The section is fetched as a plain View because its own binding fixes its type: the
            // nested bind casts it to LinearLayout. Since the view is non-null by then, the nested
            // null check never fires.
            View summarySection = ViewBindings.findChildViewById(rootView, id);
            if (summarySection == null) {
                break missingId;
            }
            return new OtherDetailsSummaryBinding((LinearLayout) rootView, headerView, OtherDetailsSummarySectionBinding.bind(summarySection));
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
