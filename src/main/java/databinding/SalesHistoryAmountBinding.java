/*
 * Binds the sales history amount card, a MaterialCardView root holding an order amount layout and
 * a total amount text. SalesHistoryDetailsLayoutBinding binds it onto its sale_history_amount
 * include. It can also be inflated on its own through the inflate overloads.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoMediumTextView;

/**
 * View binding for res/layout/sales_history_amount.xml.
 */
public final class SalesHistoryAmountBinding implements ViewBinding {
    @NonNull
    public final MaterialCardView rootView;

    @NonNull
    public final LinearLayout orderAmountLayout;

    @NonNull
    public final RobotoMediumTextView totalAmount;

    /**
     * Stores the views with no checks; bind is the route that verifies them.
     */
    public SalesHistoryAmountBinding(@NonNull MaterialCardView rootView, @NonNull LinearLayout orderAmountLayout, @NonNull RobotoMediumTextView totalAmount) {
        this.rootView = rootView;
        this.orderAmountLayout = orderAmountLayout;
        this.totalAmount = totalAmount;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static SalesHistoryAmountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SalesHistoryAmountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the returned root is this card, which bind requires; the
        // parent only supplies layout params.
        View root = inflater.inflate(R.layout.sales_history_amount, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static SalesHistoryAmountBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // order_amount_layout is checked before total_amount, so if both are missing, the
            // former is reported.
            id = R.id.order_amount_layout;
            LinearLayout orderAmountLayout = ViewBindings.findChildViewById(rootView, id);
            if (orderAmountLayout == null) {
                break missingId;
            }
            id = R.id.total_amount;
            RobotoMediumTextView totalAmount = ViewBindings.findChildViewById(rootView, id);
            if (totalAmount == null) {
                break missingId;
            }
            // When reached through the details screen, the view passed in is the include's root,
            // so that root must be a MaterialCardView for this cast to pass.
            return new SalesHistoryAmountBinding((MaterialCardView) rootView, orderAmountLayout, totalAmount);
        }
        // id holds whichever of the two lookups broke out of the block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
