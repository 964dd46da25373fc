package app.databinding;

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

/**
 * View binding for res/layout/amount_line_sale_history_payment_list.xml.
 */
public final class AmountLineSaleHistoryPaymentListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final MaterialCardView paymentListCard;

    @NonNull
    public final LinearLayout paymentList;

    public AmountLineSaleHistoryPaymentListBinding(@NonNull LinearLayout rootView, @NonNull MaterialCardView paymentListCard, @NonNull LinearLayout paymentList) {
        this.rootView = rootView;
        this.paymentListCard = paymentListCard;
        this.paymentList = paymentList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AmountLineSaleHistoryPaymentListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AmountLineSaleHistoryPaymentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.amount_line_sale_history_payment_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static AmountLineSaleHistoryPaymentListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.payment_list_card;
            MaterialCardView paymentListCard = ViewBindings.findChildViewById(rootView, id);
            if (paymentListCard == null) {
                break missingId;
            }
            id = R.id.payment_list;
            LinearLayout paymentList = ViewBindings.findChildViewById(rootView, id);
            if (paymentList == null) {
                break missingId;
            }
            return new AmountLineSaleHistoryPaymentListBinding((LinearLayout) rootView, paymentListCard, paymentList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
