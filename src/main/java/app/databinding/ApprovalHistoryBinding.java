/*
 * Gives typed, direct access to the approval_history layout's views so callers skip repeated id
 * lookups. Either inflate overload inflates the layout, optionally adds it to a parent, and hands
 * the root to bind. bind finds four children and wraps the title_layout include in its own
 * TitleLayoutBinding. The resulting object holds only final references, so it stays tied to the
 * one view tree it was built from.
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
 * View binding for res/layout/approval_history.xml.
 */
public final class ApprovalHistoryBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout approvalHistory;

    @NonNull
    public final TextView submittedOn;

    @NonNull
    public final TextView submitterDetails;

    @NonNull
    public final TitleLayoutBinding titleLayout;

    public ApprovalHistoryBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout approvalHistory, @NonNull TextView submittedOn, @NonNull TextView submitterDetails, @NonNull TitleLayoutBinding titleLayout) {
        this.rootView = rootView;
        this.approvalHistory = approvalHistory;
        this.submittedOn = submittedOn;
        this.submitterDetails = submitterDetails;
        this.titleLayout = titleLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ApprovalHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ApprovalHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false even when attaching is requested, so the returned
        // View is the layout root itself rather than the parent; attaching is done by hand below.
        View root = inflater.inflate(R.layout.approval_history, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static ApprovalHistoryBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block and skips the return; id still holds
        // the id that failed, which the code after the block reports.
        missingId: {
            id = R.id.approval_history;
            LinearLayout approvalHistory = ViewBindings.findChildViewById(rootView, id);
            if (approvalHistory == null) {
                break missingId;
            }
            id = R.id.submitted_on;
            TextView submittedOn = ViewBindings.findChildViewById(rootView, id);
            if (submittedOn == null) {
                break missingId;
            }
            id = R.id.submitter_details;
            TextView submitterDetails = ViewBindings.findChildViewById(rootView, id);
            if (submitterDetails == null) {
                break missingId;
            }
            id = R.id.title_layout;
            View titleLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (titleLayoutView == null) {
                break missingId;
            }
            // title_layout is an included layout, so its view is wrapped in its own binding rather
            // than stored as a plain View.
            TitleLayoutBinding titleLayout = TitleLayoutBinding.bind(titleLayoutView);
            // The root must be a LinearLayout; any other root type makes this cast throw
            // ClassCastException.
            return new ApprovalHistoryBinding((LinearLayout) rootView, approvalHistory, submittedOn, submitterDetails, titleLayout);
        }
        // For example, if submitted_on is absent but approval_history is present, id is
        // R.id.submitted_on here and the message ends with that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
