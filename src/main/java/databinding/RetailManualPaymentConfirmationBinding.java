/*
 * Binds the manual payment confirmation layout, a LinearLayout holding views under the ids title,
 * amount, close and mark_as_received. bind verifies those four ids and passes the found views to
 * the constructor. The constructor then looks up the same four ids again with findViewById and
 * stores the results under the broader View and TextView types. Callers can therefore reach each
 * view either through its specific widget type or through the general one.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoMediumTextView;

/**
 * View binding for res/layout/retail_manual_payment_confirmation.xml.
 */
public final class RetailManualPaymentConfirmationBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RobotoMediumTextView amountView;

    @NonNull
    public final AppCompatImageView closeView;

    @NonNull
    public final RobotoMediumTextView markAsReceivedView;

    @NonNull
    public final RobotoMediumTextView titleView;

    @NonNull
    public final View close;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView amount;

    @NonNull
    public final View markAsReceived;

    /**
     * The four typed views come from bind; the other four fields are not parameters and are read
     * from the root after assignment.
     */
    public RetailManualPaymentConfirmationBinding(@NonNull LinearLayout rootView, @NonNull RobotoMediumTextView amountView, @NonNull AppCompatImageView closeView, @NonNull RobotoMediumTextView markAsReceivedView, @NonNull RobotoMediumTextView titleView) {
        this.rootView = rootView;
        this.amountView = amountView;
        this.closeView = closeView;
        this.markAsReceivedView = markAsReceivedView;
        this.titleView = titleView;
        // These reuse the ids bind already checked, looking them up with findViewById on the root
        // and storing the results as View or TextView rather than the specific widget classes.
        this.close = rootView.findViewById(R.id.close);
        this.title = rootView.findViewById(R.id.title);
        this.amount = rootView.findViewById(R.id.amount);
        this.markAsReceived = rootView.findViewById(R.id.mark_as_received);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RetailManualPaymentConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RetailManualPaymentConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.retail_manual_payment_confirmation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static RetailManualPaymentConfirmationBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run amount, close, mark_as_received, title, so if close and title are both
            // absent, close is the one reported.
            id = R.id.amount;
            RobotoMediumTextView amountView = ViewBindings.findChildViewById(rootView, id);
            if (amountView == null) {
                break missingId;
            }
            id = R.id.close;
            AppCompatImageView closeView = ViewBindings.findChildViewById(rootView, id);
            if (closeView == null) {
                break missingId;
            }
            id = R.id.mark_as_received;
            RobotoMediumTextView markAsReceivedView = ViewBindings.findChildViewById(rootView, id);
            if (markAsReceivedView == null) {
                break missingId;
            }
            id = R.id.title;
            RobotoMediumTextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }
            // Reached only when all four lookups succeed; the root must be a LinearLayout for the
            // cast.
            return new RetailManualPaymentConfirmationBinding((LinearLayout) rootView, amountView, closeView, markAsReceivedView, titleView);
        }
        // id still holds the failed lookup's id here, since every break leaves it set to the id
        // just searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
