package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/transaction_price_book.xml: the transaction form's price list row,
 * shown when the organisation uses price lists.
 */
public final class TransactionPriceBookBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout priceBookLayout;

    public TransactionPriceBookBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout priceBookLayout) {
        this.rootView = rootView;
        this.priceBookLayout = priceBookLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TransactionPriceBookBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TransactionPriceBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.transaction_price_book, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TransactionPriceBookBinding bind(@NonNull View rootView) {
        int id = R.id.price_book_layout;
        LinearLayout priceBookLayout = ViewBindings.findChildViewById(rootView, id);
        if (priceBookLayout == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new TransactionPriceBookBinding((LinearLayout) rootView, priceBookLayout);
    }
}
