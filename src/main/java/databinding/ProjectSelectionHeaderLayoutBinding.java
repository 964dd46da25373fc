/*
 * Binds a header layout with a title text view and a save button inside a root LinearLayout. It is
 * used on its own through inflate, or nested when ProjectSelectBinding binds the view it finds
 * under header_layout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/project_selection_header_layout.xml.
 */
public final class ProjectSelectionHeaderLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final Button saveButton;

    /**
     * Stores the views unchecked; code that builds one directly must pass the real children
     * itself.
     */
    public ProjectSelectionHeaderLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText, @NonNull Button saveButton) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.saveButton = saveButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProjectSelectionHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProjectSelectionHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against the parent for layout params but attaches only when asked; a null
        // parent with attachToParent true throws from addView.
        View root = inflater.inflate(R.layout.project_selection_header_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static ProjectSelectionHeaderLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookup order decides which missing view is reported: if both title_text and
            // save_button are absent, only title_text is named.
            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.save_button;
            Button saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }
            // The cast requires the header's root to be a LinearLayout, including when the view
            // comes from ProjectSelectBinding.
            return new ProjectSelectionHeaderLayoutBinding((LinearLayout) rootView, titleText, saveButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
