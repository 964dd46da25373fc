/*
 * Gives typed access to the grow plan error layout: a LinearLayout root and one message view typed
 * as an EditText. The inflate overloads inflate the layout and pass its root to bind. bind returns
 * a binding only if message_view is found; otherwise it throws, naming that id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/grow_plan_error.xml.
 */
public final class GrowPlanErrorBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final EditText messageView;

    public GrowPlanErrorBinding(@NonNull LinearLayout rootView, @NonNull EditText messageView) {
        this.rootView = rootView;
        this.messageView = messageView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GrowPlanErrorBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is detached and gets no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GrowPlanErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater only uses the parent for layout params; addView below does the attaching
        // and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.grow_plan_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static GrowPlanErrorBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.message_view;
            // The found view is returned as an EditText, so a message_view of a different view
            // class fails with a ClassCastException.
            EditText messageView = ViewBindings.findChildViewById(rootView, id);
            if (messageView == null) {
                break missingId;
            }
            // The root must be a LinearLayout for this cast to succeed.
            return new GrowPlanErrorBinding((LinearLayout) rootView, messageView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
