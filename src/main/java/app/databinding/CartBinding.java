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
 * View binding for res/layout/cart.xml.
 */
public final class CartBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CartHeaderBinding header;

    @NonNull
    public final CustomerDetailsBinding customerDetails;

    public CartBinding(@NonNull LinearLayout rootView, @NonNull CartHeaderBinding header, @NonNull CustomerDetailsBinding customerDetails) {
        this.rootView = rootView;
        this.header = header;
        this.customerDetails = customerDetails;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.cart, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static CartBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.header;
            View headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }
            CartHeaderBinding header = CartHeaderBinding.bind(headerView);
            id = R.id.customer_details;
            View customerDetailsView = ViewBindings.findChildViewById(rootView, id);
            if (customerDetailsView == null) {
                break missingId;
            }
            CustomerDetailsBinding customerDetails = CustomerDetailsBinding.bind(customerDetailsView);
            return new CartBinding((LinearLayout) rootView, header, customerDetails);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
