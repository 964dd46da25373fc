/*
 * Turns the error-warning layout into a typed binding: a message text, a cancel button and a
 * send-feedback view. bind checks the three ids in order and throws a NullPointerException with
 * the resource name of the first one absent. Send-feedback is kept as a plain View, so any view
 * type carrying that id is accepted.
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
 * View binding for res/layout/error_warning_with_support_layout.xml.
 */
public final class ErrorWarningWithSupportLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView errorMessage;

    @NonNull
    public final Button cancelButton;

    /**
     * Typed as View, so whatever widget has the send_feedback id fits without a cast; callers
     * wanting its specific type must cast it themselves.
     */
    @NonNull
    public final View sendFeedback;

    public ErrorWarningWithSupportLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView errorMessage, @NonNull Button cancelButton, @NonNull View sendFeedback) {
        this.rootView = rootView;
        this.errorMessage = errorMessage;
        this.cancelButton = cancelButton;
        this.sendFeedback = sendFeedback;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ErrorWarningWithSupportLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ErrorWarningWithSupportLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.error_warning_with_support_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static ErrorWarningWithSupportLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Order of checks: error_message, cancel_button, send_feedback. With the message present
        // but the button missing, id is cancel_button when the break runs.
        missingId: {
            id = R.id.error_message;
            TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
            if (errorMessage == null) {
                break missingId;
            }
            id = R.id.cancel_button;
            Button cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }
            id = R.id.send_feedback;
            // Needs only a non-null result; unlike the other two lookups, its type places no
            // condition on the view.
            View sendFeedback = ViewBindings.findChildViewById(rootView, id);
            if (sendFeedback == null) {
                break missingId;
            }
            // The cast requires the root to be a LinearLayout.
            return new ErrorWarningWithSupportLayoutBinding((LinearLayout) rootView, errorMessage, cancelButton, sendFeedback);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
