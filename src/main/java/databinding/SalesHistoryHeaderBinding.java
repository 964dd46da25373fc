/*
 * Holds typed references to the views of the sales history header: a payment status text with
 * three status images, plus the total and transaction texts. inflate creates the layout and defers
 * to bind. bind finds each child in a fixed order and either returns a binding or throws for the
 * first id that is missing. The root is cast to LinearLayout, so the layout's top view must be
 * one.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.finance.views.RobotoSlabRegularTextView;

/**
 * View binding for res/layout/sales_history_header.xml.
 */
public final class SalesHistoryHeaderBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RobotoSlabRegularTextView paymentStatus;

    @NonNull
    public final ImageView paymentStatusBg;

    @NonNull
    public final ImageView paymentStatusCircle;

    @NonNull
    public final ImageView paymentStatusSymbol;

    @NonNull
    public final RobotoMediumTextView totalAmount;

    @NonNull
    public final RobotoRegularTextView transactionText;

    @NonNull
    public final RobotoRegularTextView transactionTotalText;

    /**
     * The headerTotalAmount argument is stored in the totalAmount field. Arguments are positional
     * and several share a type, such as the three ImageViews, so swapping two of them compiles but
     * binds the wrong views.
     */
    public SalesHistoryHeaderBinding(@NonNull LinearLayout rootView, @NonNull RobotoSlabRegularTextView paymentStatus, @NonNull ImageView paymentStatusBg, @NonNull ImageView paymentStatusCircle, @NonNull ImageView paymentStatusSymbol, @NonNull RobotoMediumTextView headerTotalAmount, @NonNull RobotoRegularTextView transactionText, @NonNull RobotoRegularTextView transactionTotalText) {
        this.rootView = rootView;
        this.paymentStatus = paymentStatus;
        this.paymentStatusBg = paymentStatusBg;
        this.paymentStatusCircle = paymentStatusCircle;
        this.paymentStatusSymbol = paymentStatusSymbol;
        this.totalAmount = headerTotalAmount;
        this.transactionText = transactionText;
        this.transactionTotalText = transactionTotalText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SalesHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SalesHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the returned view is the layout's own root;
        // attaching, if asked for, happens next by hand.
        View root = inflater.inflate(R.layout.sales_history_header, parent, false);
        // A true flag with a null parent fails at addView with a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static SalesHistoryHeaderBinding bind(@NonNull View rootView) {
        // Tracks the id being searched; on break it identifies which view was absent.
        int id;
        missingId: {
            // Lookups run in this order, so if several views are absent, only the first of them is
            // named, starting with payment_status.
            id = R.id.payment_status;
            RobotoSlabRegularTextView paymentStatus = ViewBindings.findChildViewById(rootView, id);
            if (paymentStatus == null) {
                break missingId;
            }
            id = R.id.payment_status_bg;
            ImageView paymentStatusBg = ViewBindings.findChildViewById(rootView, id);
            if (paymentStatusBg == null) {
                break missingId;
            }
            id = R.id.payment_status_circle;
            ImageView paymentStatusCircle = ViewBindings.findChildViewById(rootView, id);
            if (paymentStatusCircle == null) {
                break missingId;
            }
            id = R.id.payment_status_symbol;
            ImageView paymentStatusSymbol = ViewBindings.findChildViewById(rootView, id);
            if (paymentStatusSymbol == null) {
                break missingId;
            }
            // Found under total_amount and passed on as headerTotalAmount; the field it ends up in
            // is totalAmount.
            id = R.id.total_amount;
            RobotoMediumTextView headerTotalAmount = ViewBindings.findChildViewById(rootView, id);
            if (headerTotalAmount == null) {
                break missingId;
            }
            id = R.id.transaction_text;
            RobotoRegularTextView transactionText = ViewBindings.findChildViewById(rootView, id);
            if (transactionText == null) {
                break missingId;
            }
            id = R.id.transaction_total_text;
            RobotoRegularTextView transactionTotalText = ViewBindings.findChildViewById(rootView, id);
            if (transactionTotalText == null) {
                break missingId;
            }
            // All seven children were found; the root is cast to LinearLayout, which throws
            // ClassCastException for any other root type.
            return new SalesHistoryHeaderBinding((LinearLayout) rootView, paymentStatus, paymentStatusBg, paymentStatusCircle, paymentStatusSymbol, headerTotalAmount, transactionText, transactionTotalText);
        }
        // getResourceName yields the package-qualified id name; for example, a missing
        // transaction_text gives a message ending in id/transaction_text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
