/*
 * Binds the transaction_additional_details layout: a merchant row with its Spinner, a
 * payment-method row with its Spinner, and a line-items header text, under a LinearLayout root.
 * inflate builds the tree and hands the root to bind. bind resolves the five children in order,
 * each row's layout before its spinner, and throws on the first one absent, naming it by resource
 * name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/transaction_additional_details.xml.
 */
public final class TransactionAdditionalDetailsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout merchantLayout;

    @NonNull
    public final Spinner merchantSpinner;

    @NonNull
    public final LinearLayout paymentMethodLayout;

    @NonNull
    public final Spinner paymentMethodSpinner;

    @NonNull
    public final TextView lineItemsHeader;

    /**
     * Stores the references unchecked. Only bind confirms that each view exists in the tree.
     */
    public TransactionAdditionalDetailsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout merchantLayout, @NonNull Spinner merchantSpinner, @NonNull LinearLayout paymentMethodLayout, @NonNull Spinner paymentMethodSpinner, @NonNull TextView lineItemsHeader) {
        this.rootView = rootView;
        this.merchantLayout = merchantLayout;
        this.merchantSpinner = merchantSpinner;
        this.paymentMethodLayout = paymentMethodLayout;
        this.paymentMethodSpinner = paymentMethodSpinner;
        this.lineItemsHeader = lineItemsHeader;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TransactionAdditionalDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflate with no parent, so the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TransactionAdditionalDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false so bind receives the layout's root. The addView below
        // needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.transaction_additional_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static TransactionAdditionalDetailsBinding bind(@NonNull View rootView) {
        // id holds the id being looked up, so each break leaves it naming the missing view.
        int id;
        missingId: {
            id = R.id.merchant_layout;
            LinearLayout merchantLayout = ViewBindings.findChildViewById(rootView, id);
            if (merchantLayout == null) {
                break missingId;
            }
            id = R.id.merchant_spinner;
            // The spinner is looked up under the whole root, not under merchantLayout, so it is
            // found wherever it sits in the tree.
            Spinner merchantSpinner = ViewBindings.findChildViewById(rootView, id);
            if (merchantSpinner == null) {
                break missingId;
            }
            id = R.id.payment_method_layout;
            LinearLayout paymentMethodLayout = ViewBindings.findChildViewById(rootView, id);
            if (paymentMethodLayout == null) {
                break missingId;
            }
            id = R.id.payment_method_spinner;
            Spinner paymentMethodSpinner = ViewBindings.findChildViewById(rootView, id);
            if (paymentMethodSpinner == null) {
                break missingId;
            }
            id = R.id.line_items_header;
            TextView lineItemsHeader = ViewBindings.findChildViewById(rootView, id);
            if (lineItemsHeader == null) {
                break missingId;
            }
            // Throws ClassCastException if the root is not a LinearLayout.
            return new TransactionAdditionalDetailsBinding((LinearLayout) rootView, merchantLayout, merchantSpinner, paymentMethodLayout, paymentMethodSpinner, lineItemsHeader);
        }
        // For example, if both merchant lookups succeed and payment_method_layout is missing, the
        // break happens with id equal to R.id.payment_method_layout. That id's full resource name
        // ends the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
