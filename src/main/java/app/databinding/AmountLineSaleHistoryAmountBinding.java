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
 * View binding for res/layout/amount_line_sale_history_amount.xml.
 */
public final class AmountLineSaleHistoryAmountBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout orderAmountLayout;

    @NonNull
    public final TextView totalAmount;

    public AmountLineSaleHistoryAmountBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout orderAmountLayout, @NonNull TextView totalAmount) {
        this.rootView = rootView;
        this.orderAmountLayout = orderAmountLayout;
        this.totalAmount = totalAmount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AmountLineSaleHistoryAmountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AmountLineSaleHistoryAmountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.amount_line_sale_history_amount, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static AmountLineSaleHistoryAmountBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.order_amount_layout;
            LinearLayout orderAmountLayout = ViewBindings.findChildViewById(rootView, id);
            if (orderAmountLayout == null) {
                break missingId;
            }
            id = R.id.total_amount;
            TextView totalAmount = ViewBindings.findChildViewById(rootView, id);
            if (totalAmount == null) {
                break missingId;
            }
            return new AmountLineSaleHistoryAmountBinding((LinearLayout) rootView, orderAmountLayout, totalAmount);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
