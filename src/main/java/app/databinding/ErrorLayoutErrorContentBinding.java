/*
 * Turns the error-content layout into a typed binding holding an action button, a title and a
 * message. It is inflated on its own through inflate, or bound from an existing view through bind,
 * which is how ErrorLayoutBinding wraps its included section. bind checks the three children in
 * order and throws at the first one missing.
 */
package app.databinding;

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
 * View binding for res/layout/error_layout_error_content.xml.
 */
public final class ErrorLayoutErrorContentBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final TextView errorTitle;

    @NonNull
    public final TextView errorMessage;

    public ErrorLayoutErrorContentBinding(@NonNull LinearLayout rootView, @NonNull Button actionButton, @NonNull TextView errorTitle, @NonNull TextView errorMessage) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.errorTitle = errorTitle;
        this.errorMessage = errorMessage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ErrorLayoutErrorContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ErrorLayoutErrorContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.error_layout_error_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static ErrorLayoutErrorContentBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first, so a break leaves the failing id behind. If action_button
        // exists but error_title does not, id holds error_title when the break runs, and the
        // message names error_title.
        missingId: {
            id = R.id.action_button;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }
            id = R.id.error_title;
            TextView errorTitle = ViewBindings.findChildViewById(rootView, id);
            if (errorTitle == null) {
                break missingId;
            }
            id = R.id.error_message;
            TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
            if (errorMessage == null) {
                break missingId;
            }
            // The cast requires the root to be a LinearLayout, the root type of the included
            // section in ErrorLayoutBinding.
            return new ErrorLayoutErrorContentBinding((LinearLayout) rootView, actionButton, errorTitle, errorMessage);
        }
        // Reached only through a break; a resource name, not the raw int, goes into the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
