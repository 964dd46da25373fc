/*
 * Binds the delivery_address_card layout to its address label and address text. bind checks
 * delivery_address and then delivery_address_text, and builds the binding through the CardView
 * constructor. The LinearLayout constructor only stores a root and leaves both text fields null,
 * so callers that use that form must not read them. The root is held as a ViewGroup so it can be
 * either a CardView or a LinearLayout.
 */
package databinding;

import androidx.cardview.widget.CardView;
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
 * View binding for res/layout/delivery_address_card.xml.
 */
public final class DeliveryAddressCardBinding implements ViewBinding {
    @NonNull
    public final ViewGroup rootView;

    /**
     * Left null by the LinearLayout constructor. It is not final, so it can be reassigned after
     * construction, as can deliveryAddressText.
     */
    @Nullable
    public RobotoRegularTextView deliveryAddress;

    @Nullable
    public RobotoRegularTextView deliveryAddressText;

    public DeliveryAddressCardBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    /**
     * The form the app's data-binding mapper builds: the root and each child it looked up by id.
     */
    public DeliveryAddressCardBinding(@NonNull CardView cardRoot, @NonNull RobotoRegularTextView deliveryAddress, @NonNull RobotoRegularTextView deliveryAddressText) {
        this.rootView = cardRoot;
        this.deliveryAddress = deliveryAddress;
        this.deliveryAddressText = deliveryAddressText;
    }

    @Override
    @NonNull
    public ViewGroup getRoot() {
        return rootView;
    }

    @NonNull
    public static DeliveryAddressCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeliveryAddressCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so the returned view is the card root. With attachToParent true, addView
        // then needs a non-null parent.
        View root = inflater.inflate(R.layout.delivery_address_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static DeliveryAddressCardBinding bind(@NonNull View rootView) {
        // A null root fails here with the message rootView, before any id lookup.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        int id;
        missingId: {
            id = R.id.delivery_address;
            RobotoRegularTextView deliveryAddress = ViewBindings.findChildViewById(rootView, id);
            if (deliveryAddress == null) {
                break missingId;
            }

            id = R.id.delivery_address_text;
            RobotoRegularTextView deliveryAddressText = ViewBindings.findChildViewById(rootView, id);
            if (deliveryAddressText == null) {
                break missingId;
            }

            // This path requires a CardView root; a LinearLayout root would throw
            // ClassCastException here. Only the one-argument constructor accepts a LinearLayout
            // root.
            return new DeliveryAddressCardBinding((CardView) rootView, deliveryAddress, deliveryAddressText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
