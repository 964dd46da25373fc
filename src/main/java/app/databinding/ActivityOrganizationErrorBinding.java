/*
 * Typed handle on the activity_organization_error view tree: a LinearLayout root with a message, a
 * refresh button and an included toolbar at view3. bind checks those three ids in order and throws
 * naming the first one missing; the constructor then fills toolBar, message and refresh through
 * its own findViewById calls on the root.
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
import com.zoho.finance.views.RobotoRegularButton;
import com.zoho.finance.views.RobotoRegularTextView;

/**
 * View binding for res/layout/activity_organization_error.xml.
 */
public final class ActivityOrganizationErrorBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RobotoRegularTextView messageView;

    @NonNull
    public final RobotoRegularButton refreshButton;

    @NonNull
    public final ToolbarBinding view3;

    @NonNull
    public final ActivityOrganizationErrorToolBarBinding toolBar;

    @NonNull
    public final TextView message;

    @NonNull
    public final View refresh;

    /**
     * Callers pass only the three checked views; the other three fields are derived here.
     */
    public ActivityOrganizationErrorBinding(@NonNull LinearLayout rootView, @NonNull RobotoRegularTextView messageView, @NonNull RobotoRegularButton refreshButton, @NonNull ToolbarBinding view3) {
        this.rootView = rootView;
        this.messageView = messageView;
        this.refreshButton = refreshButton;
        this.view3 = view3;
        // tool_bar is not among the ids bind checks, so its absence never produces the
        // missing-view message.
        this.toolBar = ActivityOrganizationErrorToolBarBinding.bind(rootView.findViewById(R.id.tool_bar));
        // message and refresh use the same ids as messageView and refreshButton, so they normally
        // refer to the views bind found, typed here as TextView and View.
        this.message = rootView.findViewById(R.id.message);
        this.refresh = rootView.findViewById(R.id.refresh);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOrganizationErrorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOrganizationErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_organization_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static ActivityOrganizationErrorBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.message;
            // The message id is bound as a RobotoRegularTextView; a different view class there
            // fails this assignment with ClassCastException.
            RobotoRegularTextView messageView = ViewBindings.findChildViewById(rootView, id);
            if (messageView == null) {
                break missingId;
            }
            id = R.id.refresh;
            RobotoRegularButton refreshButton = ViewBindings.findChildViewById(rootView, id);
            if (refreshButton == null) {
                break missingId;
            }
            id = R.id.view3;
            View view3View = ViewBindings.findChildViewById(rootView, id);
            if (view3View == null) {
                break missingId;
            }
            // view3 is an included layout, so it is typed through ToolbarBinding.bind only after
            // it is found.
            ToolbarBinding view3 = ToolbarBinding.bind(view3View);
            return new ActivityOrganizationErrorBinding((LinearLayout) rootView, messageView, refreshButton, view3);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
