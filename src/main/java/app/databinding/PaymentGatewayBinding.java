/*
 * Holds the payment gateway screen's views: a processing section and a failed section, each bound
 * as its own nested binding, plus cancel, secondary and check-status buttons and a cancel progress
 * bar. Three inflate overloads lead to one that inflates payment_gateway_layout detached,
 * optionally attaches it, and passes the root to bind. bind checks six required children in order
 * and binds each section's contents as soon as that section is found, so a failure inside a
 * section surfaces before later ids are checked.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/payment_gateway_layout.xml.
 */
public final class PaymentGatewayBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final PaymentProcessingLayoutBinding processingLayout;

    @NonNull
    public final PaymentFailedLayoutBinding failedLayout;

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final ProgressBar cancelProgress;

    @NonNull
    public final Button secondaryButton;

    @NonNull
    public final Button checkStatusButton;

    public PaymentGatewayBinding(@NonNull LinearLayout rootView, @NonNull PaymentProcessingLayoutBinding processingLayout, @NonNull PaymentFailedLayoutBinding failedLayout, @NonNull Button cancelButton, @NonNull ProgressBar cancelProgress, @NonNull Button secondaryButton, @NonNull Button checkStatusButton) {
        this.rootView = rootView;
        this.processingLayout = processingLayout;
        this.failedLayout = failedLayout;
        this.cancelButton = cancelButton;
        this.cancelProgress = cancelProgress;
        this.secondaryButton = secondaryButton;
        this.checkStatusButton = checkStatusButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PaymentGatewayBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching; the root gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PaymentGatewayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // Never attaches; the parent, if given, only supplies layout params.
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static PaymentGatewayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false here, so attaching happens on the next lines and needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.payment_gateway_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static PaymentGatewayBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.processing_layout;
            // Looked up as a plain View because only its presence is checked here; its typed
            // children come from the nested bind.
            View processingLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (processingLayoutView == null) {
                break missingId;
            }
            // Runs before failed_layout is looked up; any exception this nested bind throws leaves
            // the method directly rather than through the break.
            PaymentProcessingLayoutBinding processingLayout = PaymentProcessingLayoutBinding.bind(processingLayoutView);
            id = R.id.failed_layout;
            View failedLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (failedLayoutView == null) {
                break missingId;
            }
            // PaymentFailedLayoutBinding.bind throws its own NullPointerException naming animation
            // or message_view, so such a message names the inner child, not failed_layout.
            PaymentFailedLayoutBinding failedLayout = PaymentFailedLayoutBinding.bind(failedLayoutView);
            id = R.id.cancel_button;
            Button cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }
            id = R.id.cancel_progress;
            ProgressBar cancelProgress = ViewBindings.findChildViewById(rootView, id);
            if (cancelProgress == null) {
                break missingId;
            }
            id = R.id.secondary_button;
            Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }
            id = R.id.check_status_button;
            Button checkStatusButton = ViewBindings.findChildViewById(rootView, id);
            if (checkStatusButton == null) {
                break missingId;
            }
            // All six were found; the cast requires the gateway layout's root to be a
            // LinearLayout.
            return new PaymentGatewayBinding((LinearLayout) rootView, processingLayout, failedLayout, cancelButton, cancelProgress, secondaryButton, checkStatusButton);
        }
        // id holds the last id tried, so, for example, a missing check_status_button is reported
        // only after the five earlier lookups succeeded.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
