/*
 * Inflates and binds the OTP dialog layout, exposing its hidden view, two info texts, five buttons
 * and the OTP entry field. inflate reads the layout and passes the root to bind, which finds each
 * of the nine children in turn and constructs the binding only when all exist. Callers can also
 * call bind on a root they inflated themselves.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/otp_dialog.xml.
 */
public final class OtpDialogBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final View hiddenView;

    @NonNull
    public final TextView otpSentInfo;

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final Button submitButton;

    @NonNull
    public final Button closeButton;

    @NonNull
    public final TextView infoText;

    @NonNull
    public final Button confirmButton;

    @NonNull
    public final Button dismissButton;

    @NonNull
    public final EditText otpEt;

    public OtpDialogBinding(@NonNull LinearLayout rootView, @NonNull View hiddenView, @NonNull TextView otpSentInfo, @NonNull Button cancelButton, @NonNull Button submitButton, @NonNull Button closeButton, @NonNull TextView infoText, @NonNull Button confirmButton, @NonNull Button dismissButton, @NonNull EditText otpEt) {
        this.rootView = rootView;
        this.hiddenView = hiddenView;
        this.otpSentInfo = otpSentInfo;
        this.cancelButton = cancelButton;
        this.submitButton = submitButton;
        this.closeButton = closeButton;
        this.infoText = infoText;
        this.confirmButton = confirmButton;
        this.dismissButton = dismissButton;
        this.otpEt = otpEt;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a parent and isn't attached
     * anywhere.
     */
    @NonNull
    public static OtpDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OtpDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only to build layout params for the root. Attaching is left false
        // so the root is added just once, by the explicit addView below when requested.
        View root = inflater.inflate(R.layout.otp_dialog, parent, false);
        // With attachToParent true, parent must be non-null or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs on the root whether or not it was attached, so a missing child fails the same
        // way in both cases.
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static OtpDialogBinding bind(@NonNull View rootView) {
        int id;
        // A null from any lookup breaks out with id still set to that child's id. The nine checks
        // run from the hidden view to the OTP field, so only the earliest absent one is reported.
        missingId: {
            id = R.id.hidden_view;
            View hiddenView = ViewBindings.findChildViewById(rootView, id);
            if (hiddenView == null) {
                break missingId;
            }
            id = R.id.otp_sent_info;
            TextView otpSentInfo = ViewBindings.findChildViewById(rootView, id);
            if (otpSentInfo == null) {
                break missingId;
            }
            id = R.id.cancel_button;
            Button cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }
            id = R.id.submit_button;
            Button submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }
            id = R.id.close_button;
            Button closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }
            id = R.id.info_text;
            TextView infoText = ViewBindings.findChildViewById(rootView, id);
            if (infoText == null) {
                break missingId;
            }
            id = R.id.confirm_button;
            Button confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }
            id = R.id.dismiss_button;
            Button dismissButton = ViewBindings.findChildViewById(rootView, id);
            if (dismissButton == null) {
                break missingId;
            }
            id = R.id.otp_et;
            EditText otpEt = ViewBindings.findChildViewById(rootView, id);
            if (otpEt == null) {
                break missingId;
            }
            // The root is cast to LinearLayout; another root type throws ClassCastException here
            // rather than the missing-id error.
            return new OtpDialogBinding((LinearLayout) rootView, hiddenView, otpSentInfo, cancelButton, submitButton, closeButton, infoText, confirmButton, dismissButton, otpEt);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
