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
 * View binding for res/layout/amount_line_header.xml.
 */
public final class AmountLineHeaderBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView paymentStatus;

    public AmountLineHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView paymentStatus) {
        this.rootView = rootView;
        this.paymentStatus = paymentStatus;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AmountLineHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AmountLineHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.amount_line_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static AmountLineHeaderBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.payment_status;
            TextView paymentStatus = ViewBindings.findChildViewById(rootView, id);
            if (paymentStatus == null) {
                break missingId;
            }
            return new AmountLineHeaderBinding((LinearLayout) rootView, paymentStatus);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
