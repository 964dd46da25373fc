/*
 * Wraps the record_payment_email layout's root LinearLayout and its one CheckBox, found by id in
 * bind and reached either directly or through inflate.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/record_payment_email.xml: the send thank-you mail option of the payment form
 */
public final class RecordPaymentEmailBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Non-null once built through bind, which throws instead of returning a binding without it.
     */
    @NonNull
    public final CheckBox sendInMail;

    public RecordPaymentEmailBinding(@NonNull LinearLayout rootView, @NonNull CheckBox sendInMail) {
        this.rootView = rootView;
        this.sendInMail = sendInMail;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecordPaymentEmailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecordPaymentEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false so the layout root reaches bind; addView below requires
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.record_payment_email, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static RecordPaymentEmailBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.send_in_mail;
            // If rootView is not a ViewGroup this is null and send_in_mail is reported, even when
            // rootView itself carries that id.
            CheckBox sendInMail = ViewBindings.findChildViewById(rootView, id);
            if (sendInMail == null) {
                break missingId;
            }
            return new RecordPaymentEmailBinding((LinearLayout) rootView, sendInMail);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
