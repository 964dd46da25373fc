/*
 * Holds the attachments row's root and its attach button. inflate builds
 * payment_details_attachments detached, adds it to parent only when asked, and passes the root to
 * bind. bind requires attach_button and fails with a NullPointerException naming that id when it
 * is absent.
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
 * View binding for res/layout/payment_details_attachments.xml: the payment details' attachments
 * row with its attach button.
 */
public final class PaymentDetailsAttachmentsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button attachButton;

    public PaymentDetailsAttachmentsBinding(@NonNull LinearLayout rootView, @NonNull Button attachButton) {
        this.rootView = rootView;
        this.attachButton = attachButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PaymentDetailsAttachmentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach set to false so the parent only lends layout params; parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.payment_details_attachments, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PaymentDetailsAttachmentsBinding bind(@NonNull View rootView) {
        // Only one child is required, so no labelled block is needed: a miss throws right here.
        int id = R.id.attach_button;
        Button attachButton = ViewBindings.findChildViewById(rootView, id);
        if (attachButton == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast requires the layout's root to be a LinearLayout.
        return new PaymentDetailsAttachmentsBinding((LinearLayout) rootView, attachButton);
    }
}
