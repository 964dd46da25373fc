/*
 * Binds a toolbar row made of a close image and a label text inside a RelativeLayout. bind looks
 * both views up under the given root and builds the binding; if a view is missing, it throws an
 * error naming the first one not found.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoMediumTextView;

public final class ToolbarLabelBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final AppCompatImageView toolbarClose;

    @NonNull
    public final RobotoMediumTextView toolbarLabel;

    public ToolbarLabelBinding(@NonNull RelativeLayout root,
            @NonNull AppCompatImageView toolbarClose, @NonNull RobotoMediumTextView toolbarLabel) {
        this.root = root;
        this.toolbarClose = toolbarClose;
        this.toolbarLabel = toolbarLabel;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static ToolbarLabelBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching, so breaking out of the labeled block leaves
        // id on the view that was not found. For example, a missing label gives an error naming
        // the toolbar_label resource.
        missingId: {
            id = R.id.toolbar_close;
            AppCompatImageView toolbarClose = ViewBindings.findChildViewById(rootView, id);
            if (toolbarClose == null) {
                break missingId;
            }

            id = R.id.toolbar_label;
            RobotoMediumTextView toolbarLabel = ViewBindings.findChildViewById(rootView, id);
            if (toolbarLabel == null) {
                break missingId;
            }

            // The root itself is cast to RelativeLayout, so a root of any other type fails here
            // with a ClassCastException.
            return new ToolbarLabelBinding((RelativeLayout) rootView, toolbarClose, toolbarLabel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
