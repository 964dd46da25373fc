/*
 * Binds the sales history other-details card and exposes its date-and-time and invoice-number text
 * views. bind looks them up in that order and throws on the first absent id, reported by name;
 * otherwise it wraps the card root and both views.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoRegularTextView;

/**
 * View binding for res/layout/sales_history_other_details.xml.
 */
public final class SalesHistoryOtherDetailsBinding implements ViewBinding {
    /**
     * Cast from the view given to bind, so the layout's root must be a MaterialCardView.
     */
    @NonNull
    public final MaterialCardView rootView;

    @NonNull
    public final RobotoRegularTextView dateAndTime;

    @NonNull
    public final RobotoRegularTextView invoiceNumber;

    /**
     * Both text arguments share one type, so passing them in swapped order compiles yet binds the
     * wrong views.
     */
    public SalesHistoryOtherDetailsBinding(@NonNull MaterialCardView rootView, @NonNull RobotoRegularTextView dateAndTime, @NonNull RobotoRegularTextView invoiceNumber) {
        this.rootView = rootView;
        this.dateAndTime = dateAndTime;
        this.invoiceNumber = invoiceNumber;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static SalesHistoryOtherDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SalesHistoryOtherDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the result the inflated card; any attaching to the parent is done below.
        View root = inflater.inflate(R.layout.sales_history_other_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static SalesHistoryOtherDetailsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Checked first, so when both children are absent the message names date_and_time.
            id = R.id.date_and_time;
            RobotoRegularTextView dateAndTime = ViewBindings.findChildViewById(rootView, id);
            if (dateAndTime == null) {
                break missingId;
            }
            id = R.id.invoice_number;
            RobotoRegularTextView invoiceNumber = ViewBindings.findChildViewById(rootView, id);
            if (invoiceNumber == null) {
                break missingId;
            }
            return new SalesHistoryOtherDetailsBinding((MaterialCardView) rootView, dateAndTime, invoiceNumber);
        }
        // id holds the last value set before the break, either date_and_time or invoice_number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
