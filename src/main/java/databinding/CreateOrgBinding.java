/*
 * Binds the create_org layout: an error message text, a retry text, and an included toolbar found
 * under the id view3. ToolbarBinding.bind binds the toolbar's own views. Inflating goes through
 * bind, which checks error_message, retry and view3 in that order and throws on the first one that
 * is absent. So a missing later view is reported only once the earlier ones exist.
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
import app.databinding.ToolbarBinding;
import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoRegularTextView;

/**
 * View binding for res/layout/create_org.xml.
 */
public final class CreateOrgBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RobotoRegularTextView errorMessage;

    @NonNull
    public final RobotoRegularTextView retry;

    /**
     * Holds the binding of the included layout found at id view3. The toolbar field holds the same
     * object, so either name reaches the same views.
     */
    @NonNull
    public final ToolbarBinding view3;

    @NonNull
    public final ToolbarBinding toolbar;

    public CreateOrgBinding(@NonNull LinearLayout rootView, @NonNull RobotoRegularTextView errorMessage, @NonNull RobotoRegularTextView retry, @NonNull ToolbarBinding view3) {
        this.rootView = rootView;
        this.errorMessage = errorMessage;
        this.retry = retry;
        this.view3 = view3;
        this.toolbar = view3;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CreateOrgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CreateOrgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false so that the returned view is the layout root.
        // Attaching happens afterwards and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.create_org, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static CreateOrgBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.error_message;
            RobotoRegularTextView errorMessage = ViewBindings.findChildViewById(rootView, id);
            if (errorMessage == null) {
                break missingId;
            }
            id = R.id.retry;
            RobotoRegularTextView retry = ViewBindings.findChildViewById(rootView, id);
            if (retry == null) {
                break missingId;
            }
            id = R.id.view3;
            View view3View = ViewBindings.findChildViewById(rootView, id);
            if (view3View == null) {
                break missingId;
            }
            // view3View is passed to ToolbarBinding.bind, which builds the nested binding that
            // both view3 and toolbar will hold.
            ToolbarBinding view3 = ToolbarBinding.bind(view3View);
            return new CreateOrgBinding((LinearLayout) rootView, errorMessage, retry, view3);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
