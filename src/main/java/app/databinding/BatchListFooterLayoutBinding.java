/*
 * Binds the batch list footer, which holds one Button, save_button, inside a LinearLayout root.
 * Both inflate overloads lead into bind, which throws naming the id if the button cannot be found,
 * so every instance built by bind has a non-null saveButton.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/batch_list_footer_layout.xml.
 */
public final class BatchListFooterLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button saveButton;

    public BatchListFooterLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button saveButton) {
        this.rootView = rootView;
        this.saveButton = saveButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BatchListFooterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and false mean the root is neither added to a parent nor given parent
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BatchListFooterLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params; with attachToParent true a null parent fails
        // at addView.
        View root = inflater.inflate(R.layout.batch_list_footer_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static BatchListFooterLayoutBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block follows the shape of the multi-view bindings; with a single lookup, a
        // break here means save_button was missing.
        missingId: {
            id = R.id.save_button;
            Button saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }
            // The cast requires a LinearLayout root element; any other root fails with a
            // ClassCastException instead of the missing-view message.
            return new BatchListFooterLayoutBinding((LinearLayout) rootView, saveButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
