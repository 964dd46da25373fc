/*
 * Turns the error layout into a typed binding: a retry button plus an included error-content
 * section. bind finds the retry button, then the include's root by the error_content id. It wraps
 * that root with ErrorLayoutErrorContentBinding.bind and builds the binding from both results. The
 * nested bind runs its own lookups for the action button, title and message, so a missing child
 * inside the include fails there, naming that child.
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
 * View binding for res/layout/error_layout.xml.
 */
public final class ErrorLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button retryButton;

    /**
     * Nested binding for the include, giving typed access to its action button, title and message.
     */
    @NonNull
    public final ErrorLayoutErrorContentBinding errorContent;

    public ErrorLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button retryButton, @NonNull ErrorLayoutErrorContentBinding errorContent) {
        this.rootView = rootView;
        this.retryButton = retryButton;
        this.errorContent = errorContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ErrorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ErrorLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.error_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static ErrorLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.retry_button;
            Button retryButton = ViewBindings.findChildViewById(rootView, id);
            if (retryButton == null) {
                break missingId;
            }
            // The include's root is taken as a plain View, since only
            // ErrorLayoutErrorContentBinding.bind needs its type.
            id = R.id.error_content;
            View errorContentView = ViewBindings.findChildViewById(rootView, id);
            if (errorContentView == null) {
                break missingId;
            }
            // Can throw NullPointerException naming action_button, error_title or error_message
            // when the include lacks one of them; its cast also requires the include's root to be
            // a LinearLayout.
            ErrorLayoutErrorContentBinding errorContent = ErrorLayoutErrorContentBinding.bind(errorContentView);
            // The cast requires the outer layout's root to be a LinearLayout.
            return new ErrorLayoutBinding((LinearLayout) rootView, retryButton, errorContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
