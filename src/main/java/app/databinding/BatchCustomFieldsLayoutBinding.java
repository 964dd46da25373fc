/*
 * Wraps the batch custom-fields section: bind finds the container row and its button under a
 * FrameLayout root and passes them to the constructor, which keeps them in final fields. There is
 * no inflate method, so callers pass a view inflated elsewhere, as BatchDetailsDataBinding does
 * with its custom_fields_layout child.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/batch_custom_fields_layout.xml: a batch row's custom-fields entry
 * (the row shown when the batch has custom fields, and the button that opens them).
 */
public final class BatchCustomFieldsLayoutBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final LinearLayout customFieldsView;

    @NonNull
    public final ImageView customFieldsButton;

    public BatchCustomFieldsLayoutBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout customFieldsView, @NonNull ImageView customFieldsButton) {
        this.rootView = rootView;
        this.customFieldsView = customFieldsView;
        this.customFieldsButton = customFieldsButton;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BatchCustomFieldsLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Looked up first, so if both children are missing the error names custom_fields_view.
            id = R.id.custom_fields_view;
            LinearLayout customFieldsView = ViewBindings.findChildViewById(rootView, id);
            if (customFieldsView == null) {
                break missingId;
            }
            id = R.id.custom_fields_button;
            ImageView customFieldsButton = ViewBindings.findChildViewById(rootView, id);
            if (customFieldsButton == null) {
                break missingId;
            }
            // The root must be a FrameLayout; any other type fails this cast after both children
            // are found.
            return new BatchCustomFieldsLayoutBinding((FrameLayout) rootView, customFieldsView, customFieldsButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
