/*
 * Gives typed access to the reporting tag item. Inflate builds the layout and hands its root to
 * bind. Bind finds the child with id view and stores it, together with the LinearLayout root, in
 * final fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/reporting_tag_item.xml.
 */
public final class ReportingTagItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Named View like its type. Java keeps type and field names apart, so binding.View refers to
     * this field.
     */
    @NonNull
    public final View View;

    public ReportingTagItemBinding(@NonNull LinearLayout rootView, @NonNull View View) {
        this.rootView = rootView;
        this.View = View;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReportingTagItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReportingTagItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // The two-argument form never attaches, leaving the caller to add the root to parent.
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static ReportingTagItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.reporting_tag_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static ReportingTagItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.view;
            // Here View names both the declared type and the local variable; the null check and
            // the constructor call use the variable.
            View View = ViewBindings.findChildViewById(rootView, id);
            if (View == null) {
                break missingId;
            }
            // The cast requires the layout's root to be a LinearLayout.
            return new ReportingTagItemBinding((LinearLayout) rootView, View);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
