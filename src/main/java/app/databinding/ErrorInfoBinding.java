/*
 * Turns the error-info layout into a typed binding. Its root is an InsetAwareLinearLayout holding
 * a close icon, an inner LinearLayout, title and message texts and an okay button. inflate builds
 * the tree, and bind checks the five children in order, returning a binding only when all are
 * present. getRoot returns the root as its own inset-aware type, so callers need no cast to use
 * it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoRegularButton;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.finance.views.insets.InsetAwareLinearLayout;

/**
 * View binding for res/layout/error_info.xml.
 */
public final class ErrorInfoBinding implements ViewBinding {
    @NonNull
    public final InsetAwareLinearLayout rootView;

    @NonNull
    public final ImageView closeIcon;

    /**
     * Inner container found by the error_info_rootview id; it is a child of rootView, not the
     * inflated root itself.
     */
    @NonNull
    public final LinearLayout errorInfoRootview;

    @NonNull
    public final RobotoRegularTextView errorMessageTextview;

    @NonNull
    public final RobotoRegularButton okayButton;

    /**
     * Found by the title id, not by an id matching the field name, so layout edits must keep that
     * id.
     */
    @NonNull
    public final RobotoRegularTextView titleTextview;

    public ErrorInfoBinding(@NonNull InsetAwareLinearLayout rootView, @NonNull ImageView closeIcon, @NonNull LinearLayout errorInfoRootview, @NonNull RobotoRegularTextView errorMessageTextview, @NonNull RobotoRegularButton okayButton, @NonNull RobotoRegularTextView titleTextview) {
        this.rootView = rootView;
        this.closeIcon = closeIcon;
        this.errorInfoRootview = errorInfoRootview;
        this.errorMessageTextview = errorMessageTextview;
        this.okayButton = okayButton;
        this.titleTextview = titleTextview;
    }

    @Override
    @NonNull
    public InsetAwareLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ErrorInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ErrorInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.error_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static ErrorInfoBinding bind(@NonNull View rootView) {
        int id;
        // Checks run in order: close_icon, error_info_rootview, error_message_textview,
        // okay_button, title. The first missing one leaves id set to its value and breaks to the
        // error path.
        missingId: {
            id = R.id.close_icon;
            ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) {
                break missingId;
            }
            id = R.id.error_info_rootview;
            LinearLayout errorInfoRootview = ViewBindings.findChildViewById(rootView, id);
            if (errorInfoRootview == null) {
                break missingId;
            }
            id = R.id.error_message_textview;
            RobotoRegularTextView errorMessageTextview = ViewBindings.findChildViewById(rootView, id);
            if (errorMessageTextview == null) {
                break missingId;
            }
            id = R.id.okay_button;
            RobotoRegularButton okayButton = ViewBindings.findChildViewById(rootView, id);
            if (okayButton == null) {
                break missingId;
            }
            // The title text is the last check, so its id is reported only when all four earlier
            // children were found.
            id = R.id.title;
            RobotoRegularTextView titleTextview = ViewBindings.findChildViewById(rootView, id);
            if (titleTextview == null) {
                break missingId;
            }
            // The cast requires the layout's root to be an InsetAwareLinearLayout; a plain
            // LinearLayout root would throw ClassCastException.
            return new ErrorInfoBinding((InsetAwareLinearLayout) rootView, closeIcon, errorInfoRootview, errorMessageTextview, okayButton, titleTextview);
        }
        // Runs only after a break, so id names the first child that could not be found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
