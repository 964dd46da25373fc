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
    public final View approvalHistory;

    @NonNull
    public final View submittedOn;

    @NonNull
    public final View submitterDetails;

    @NonNull
    public final TitleLayoutBinding view4;

    @NonNull
    public final TextView titleLayout;

    public ApprovalHistoryBinding(@NonNull LinearLayout rootView, @NonNull View approvalHistory, @NonNull View submittedOn, @NonNull View submitterDetails, @NonNull TitleLayoutBinding view4) {
        this.rootView = rootView;
        this.approvalHistory = approvalHistory;
        this.submittedOn = submittedOn;
        this.submitterDetails = submitterDetails;
        this.view4 = view4;
        this.titleLayout = rootView.findViewById(R.id.title_layout);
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
        View root = inflater.inflate(R.layout.approval_history, parent, false);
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
        missingId: {
            id = R.id.approval_history;
            View approvalHistory = ViewBindings.findChildViewById(rootView, id);
            if (approvalHistory == null) {
                break missingId;
            }
            id = R.id.submitted_on;
            View submittedOn = ViewBindings.findChildViewById(rootView, id);
            if (submittedOn == null) {
                break missingId;
            }
            id = R.id.submitter_details;
            View submitterDetails = ViewBindings.findChildViewById(rootView, id);
            if (submitterDetails == null) {
                break missingId;
            }
            id = R.id.view4;
            View view4View = ViewBindings.findChildViewById(rootView, id);
            if (view4View == null) {
                break missingId;
            }
            TitleLayoutBinding view4 = TitleLayoutBinding.bind(view4View);
            return new ApprovalHistoryBinding((LinearLayout) rootView, approvalHistory, submittedOn, submitterDetails, view4);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
