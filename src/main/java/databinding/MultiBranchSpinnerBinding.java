/*
 * Binds the multi-branch spinner layout: a LinearLayout root holding a Spinner and its label.
 * inflate loads the layout and hands its root to bind. bind looks up the spinner, then the label.
 * Only those two children are searched for, because the layout field is the root itself and is
 * filled from the view passed in. A missing child stops bind with a NullPointerException naming
 * its id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoRegularTextView;

/**
 * View binding for res/layout/multi_branch_spinner.xml. The layout's root is also its
 * multiBranchSpinnerLayout, the part shown or hidden as a whole.
 */
public final class MultiBranchSpinnerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Same object as rootView: bind passes the root for both fields.
     */
    @NonNull
    public final LinearLayout multiBranchSpinnerLayout;

    /**
     * Found by id under the root; bind checks it before the label.
     */
    @NonNull
    public final Spinner multiBranchGstnSpinner;

    @NonNull
    public final RobotoRegularTextView multiBranchGstnLabel;

    public MultiBranchSpinnerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout multiBranchSpinnerLayout, @NonNull Spinner multiBranchGstnSpinner, @NonNull RobotoRegularTextView multiBranchGstnLabel) {
        this.rootView = rootView;
        this.multiBranchSpinnerLayout = multiBranchSpinnerLayout;
        this.multiBranchGstnSpinner = multiBranchGstnSpinner;
        this.multiBranchGstnLabel = multiBranchGstnLabel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MultiBranchSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MultiBranchSpinnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is deferred so that bind receives the inflated root rather than the parent.
        View root = inflater.inflate(R.layout.multi_branch_spinner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static MultiBranchSpinnerBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so the error path can name the one that was not found.
        int id;
        missingId: {
            id = R.id.multi_branch_gstn_spinner;
            Spinner multiBranchGstnSpinner = ViewBindings.findChildViewById(rootView, id);
            if (multiBranchGstnSpinner == null) {
                break missingId;
            }
            id = R.id.multi_branch_gstn_label;
            RobotoRegularTextView multiBranchGstnLabel = ViewBindings.findChildViewById(rootView, id);
            if (multiBranchGstnLabel == null) {
                break missingId;
            }
            // The root is not looked up by id, since findChildViewById searches only below it. It
            // is cast twice to fill rootView and multiBranchSpinnerLayout, and a root that is not
            // a LinearLayout throws ClassCastException.
            return new MultiBranchSpinnerBinding((LinearLayout) rootView, (LinearLayout) rootView, multiBranchGstnSpinner, multiBranchGstnLabel);
        }
        // Reached only after a break, with id still set to the failed lookup, e.g.
        // R.id.multi_branch_gstn_label if only the label is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
