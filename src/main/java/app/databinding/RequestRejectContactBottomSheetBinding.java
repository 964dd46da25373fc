/*
 * Gives typed access to the reject request bottom sheet. Inflate builds the layout and hands its
 * root to bind. Bind finds the title, close button, reason field, progress bar and submit button
 * and stores them with the root. Some field names differ from their ids, so the id each field
 * comes from is set in bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/request_reject_contact_bottom_sheet.xml.
 */
public final class RequestRejectContactBottomSheetBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Found under R.id.request_reject_title, not an id matching the field name.
     */
    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView closeButton;

    /**
     * Found under R.id.request_reject_reason.
     */
    @NonNull
    public final EditText reasonEditText;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Found under R.id.request_reject_submit.
     */
    @NonNull
    public final Button submitButton;

    public RequestRejectContactBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText, @NonNull ImageView closeButton, @NonNull EditText reasonEditText, @NonNull ProgressBar progressBar, @NonNull Button submitButton) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.closeButton = closeButton;
        this.reasonEditText = reasonEditText;
        this.progressBar = progressBar;
        this.submitButton = submitButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RequestRejectContactBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params, and attaching is done by hand next. So
        // attachToParent true requires a non-null parent, and bind still gets the layout's own
        // root.
        View root = inflater.inflate(R.layout.request_reject_contact_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static RequestRejectContactBottomSheetBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Checked in the order title, close, reason, progress bar, submit; only the first
            // missing one is named.
            id = R.id.request_reject_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.close_button;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }
            id = R.id.request_reject_reason;
            EditText reasonEditText = ViewBindings.findChildViewById(rootView, id);
            if (reasonEditText == null) {
                break missingId;
            }
            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.request_reject_submit;
            Button submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }
            // The only successful exit. The cast throws ClassCastException unless the root is a
            // LinearLayout.
            return new RequestRejectContactBottomSheetBinding((LinearLayout) rootView, titleText, closeButton, reasonEditText, progressBar, submitButton);
        }
        // For example, if progress_bar is absent, id equals R.id.progress_bar at this point, and
        // its full resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
