/*
 * Holds the payment details footer's root and its view-all text. inflate builds
 * payment_details_footer detached, adds it to parent only when asked, and passes the root to bind.
 * bind requires view_all and otherwise fails with a NullPointerException naming that id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/payment_details_footer.xml: the "view all" link under the payment
 * details.
 */
public final class PaymentDetailsFooterBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView viewAll;

    public PaymentDetailsFooterBinding(@NonNull LinearLayout rootView, @NonNull TextView viewAll) {
        this.rootView = rootView;
        this.viewAll = viewAll;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PaymentDetailsFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false here, so the parent only supplies layout params; parent must be non-null
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.payment_details_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PaymentDetailsFooterBinding bind(@NonNull View rootView) {
        // The only required child, so a miss throws at once without a labelled block.
        int id = R.id.view_all;
        TextView viewAll = ViewBindings.findChildViewById(rootView, id);
        if (viewAll == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast requires the footer layout's root to be a LinearLayout.
        return new PaymentDetailsFooterBinding((LinearLayout) rootView, viewAll);
    }
}
