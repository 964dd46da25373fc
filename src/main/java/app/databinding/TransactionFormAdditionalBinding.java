/*
 * Binds the transaction form's additional block: bind finds the projects row, its spinner and the
 * custom fields container in that order, fails with the first missing id, and otherwise wraps them
 * with the root cast to LinearLayout. inflate inflates detached, adds the root to the parent if
 * asked, then binds.
 */
package app.databinding;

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

/**
 * View binding for res/layout/transaction_form_additional.xml: the transaction form's project
 * row and its custom fields container.
 */
public final class TransactionFormAdditionalBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout projectsLayout;

    /**
     * Found anywhere under the root, so it need not sit inside projectsLayout for bind to succeed.
     */
    @NonNull
    public final Spinner projectSpinner;

    /** The custom fields are drawn into this. */
    @NonNull
    public final LinearLayout container;

    public TransactionFormAdditionalBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout projectsLayout, @NonNull Spinner projectSpinner, @NonNull LinearLayout container) {
        this.rootView = rootView;
        this.projectsLayout = projectsLayout;
        this.projectSpinner = projectSpinner;
        this.container = container;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TransactionFormAdditionalBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as calling the three-argument inflate with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TransactionFormAdditionalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.transaction_form_additional, parent, false);
        // With attachToParent true the parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TransactionFormAdditionalBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out with id set, so the throw below names that view; for
        // example, a layout without custom_fields_container passes the first two checks and
        // reports that id.
        missingId: {
            id = R.id.projects_layout;
            LinearLayout projectsLayout = ViewBindings.findChildViewById(rootView, id);
            if (projectsLayout == null) {
                break missingId;
            }
            id = R.id.project_spinner;
            Spinner projectSpinner = ViewBindings.findChildViewById(rootView, id);
            if (projectSpinner == null) {
                break missingId;
            }
            id = R.id.custom_fields_container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }
            // The root cast comes last, so a root that is not a LinearLayout throws
            // ClassCastException only after all three ids are found.
            return new TransactionFormAdditionalBinding((LinearLayout) rootView, projectsLayout, projectSpinner, container);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
