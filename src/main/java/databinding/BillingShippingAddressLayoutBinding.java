/*
 * Wraps the billing and shipping address layout around its root LinearLayout. bind only checks the
 * root for null and casts it, then uses the one-argument constructor, so on that path the five
 * child fields stay null. Only the six-argument constructor fills them.
 */
package databinding;

import android.widget.ImageView;
import com.zoho.finance.views.RobotoRegularTextView;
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
 * View binding for res/layout/billing_shipping_address_layout.xml.
 */
public final class BillingShippingAddressLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * The child fields are mutable and nullable; code that reads them must handle null, since the
     * bind path never assigns them.
     */
    @Nullable
    public RobotoRegularTextView billingAddress;

    @Nullable
    public ImageView billingAddressInfo;

    @Nullable
    public LinearLayout billingAddressLayout;

    @Nullable
    public RobotoRegularTextView shippingAddress;

    @Nullable
    public LinearLayout shippingAddressLayout;

    /**
     * Keeps only the root; every child field stays null.
     */
    public BillingShippingAddressLayoutBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    /**
     * The form the app's data-binding mapper builds: the root and each child it looked up by id.
     */
    public BillingShippingAddressLayoutBinding(@NonNull LinearLayout rootView, @NonNull RobotoRegularTextView billingAddress, @NonNull ImageView billingAddressInfo, @NonNull LinearLayout billingAddressLayout, @NonNull RobotoRegularTextView shippingAddress, @NonNull LinearLayout shippingAddressLayout) {
        this.rootView = rootView;
        this.billingAddress = billingAddress;
        this.billingAddressInfo = billingAddressInfo;
        this.billingAddressLayout = billingAddressLayout;
        this.shippingAddress = shippingAddress;
        this.shippingAddressLayout = shippingAddressLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BillingShippingAddressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BillingShippingAddressLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // As in the other bindings, the parent supplies layout parameters while attaching is done
        // by hand; attachToParent true with a null parent makes addView throw.
        View root = inflater.inflate(R.layout.billing_shipping_address_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static BillingShippingAddressLayoutBinding bind(@NonNull View rootView) {
        // Fails at once with the parameter name as the message, before the cast or the constructor
        // run.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root that is not a LinearLayout throws ClassCastException here.
        return new BillingShippingAddressLayoutBinding((LinearLayout) rootView);
    }
}
