/*
 * Binds a project selection screen whose root LinearLayout holds an included header, a spinner and
 * an empty-state view. bind looks up the header first and wraps it in
 * ProjectSelectionHeaderLayoutBinding, then looks up the spinner and the empty-state view. inflate
 * only creates the view tree and delegates to bind, so both paths end in the same checks.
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

/**
 * View binding for res/layout/project_select.xml.
 */
public final class ProjectSelectBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Nested binding for the included header, built by ProjectSelectionHeaderLayoutBinding.bind
     * from the view found under header_layout.
     */
    @NonNull
    public final ProjectSelectionHeaderLayoutBinding headerLayout;

    @NonNull
    public final Spinner projectSpinner;

    /**
     * Typed only as View, so callers get the base View methods such as visibility but no subclass
     * methods.
     */
    @NonNull
    public final View emptyStateView;

    public ProjectSelectBinding(@NonNull LinearLayout rootView, @NonNull ProjectSelectionHeaderLayoutBinding headerLayout, @NonNull Spinner projectSpinner, @NonNull View emptyStateView) {
        this.rootView = rootView;
        this.headerLayout = headerLayout;
        this.projectSpinner = projectSpinner;
        this.emptyStateView = emptyStateView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProjectSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProjectSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used for layout params during inflation; attaching happens only when
        // attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.project_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static ProjectSelectBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.header_layout;
            View headerLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (headerLayoutView == null) {
                break missingId;
            }
            // The header is bound before the spinner is looked up; if the header lacks title_text
            // or save_button, the nested bind throws naming that child, so this method's own
            // message is never reached for it.
            ProjectSelectionHeaderLayoutBinding headerLayout = ProjectSelectionHeaderLayoutBinding.bind(headerLayoutView);
            id = R.id.project_spinner;
            Spinner projectSpinner = ViewBindings.findChildViewById(rootView, id);
            if (projectSpinner == null) {
                break missingId;
            }
            id = R.id.empty_state_view;
            View emptyStateView = ViewBindings.findChildViewById(rootView, id);
            if (emptyStateView == null) {
                break missingId;
            }
            return new ProjectSelectBinding((LinearLayout) rootView, headerLayout, projectSpinner, emptyStateView);
        }
        // id still holds the lookup that failed, for example R.id.empty_state_view when only that
        // view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
