/*
 * Binds the expense activity layout, whose only required child is an included footer wrapped as a
 * SignupBinding. bind finds demo_footer_layout under the LinearLayout root, hands it to
 * SignupBinding.bind and builds the binding. If the footer view is absent, bind throws a
 * NullPointerException naming that id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.databinding.SignupBinding;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/expense_activity.xml.
 */
public final class ExpenseActivityBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final SignupBinding demoFooterLayout;

    public ExpenseActivityBinding(@NonNull LinearLayout rootView, @NonNull SignupBinding demoFooterLayout) {
        this.rootView = rootView;
        this.demoFooterLayout = demoFooterLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ExpenseActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExpenseActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater uses parent only for layout parameters and does not attach the result.
        // addView below attaches it only when attachToParent is true.
        View root = inflater.inflate(R.layout.expense_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static ExpenseActivityBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.demo_footer_layout;
            View demoFooterLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (demoFooterLayoutView == null) {
                break missingId;
            }
            // The footer view goes to SignupBinding.bind. Any exception thrown there propagates
            // out of this method without the missing-id message.
            SignupBinding demoFooterLayout = SignupBinding.bind(demoFooterLayoutView);
            return new ExpenseActivityBinding((LinearLayout) rootView, demoFooterLayout);
        }
        // Only demo_footer_layout can be named here, since it is the single id looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
