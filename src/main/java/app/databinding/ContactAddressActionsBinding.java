/*
 * Binds the four map-action icons of a contact's address card, a direction and a location icon for
 * billing and for shipping. The constructor is private, so instances come only from inflate or
 * bind, and bind creates one only after all four ImageViews are found. Otherwise it throws
 * NullPointerException naming the first missing id.
 */
package app.databinding;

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

/**
 * View binding for res/layout/contact_address_actions.xml: a contact's map buttons for its billing and shipping addresses.
 */
public final class ContactAddressActionsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView billingAddressDirection;

    @NonNull
    public final ImageView billingAddressLocation;

    @NonNull
    public final ImageView shippingAddressDirection;

    @NonNull
    public final ImageView shippingAddressLocation;

    /**
     * Private so that no instance exists with unchecked views; bind is its only caller.
     */
    private ContactAddressActionsBinding(@NonNull LinearLayout rootView, @NonNull ImageView billingAddressDirection, @NonNull ImageView billingAddressLocation, @NonNull ImageView shippingAddressDirection, @NonNull ImageView shippingAddressLocation) {
        this.rootView = rootView;
        this.billingAddressDirection = billingAddressDirection;
        this.billingAddressLocation = billingAddressLocation;
        this.shippingAddressDirection = shippingAddressDirection;
        this.shippingAddressLocation = shippingAddressLocation;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContactAddressActionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false, then addView below, so the parent lends layout params;
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.contact_address_actions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up each child by id; the first missing one is reported by its resource name. */
    @NonNull
    public static ContactAddressActionsBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run billing direction, billing location, shipping direction, shipping location;
        // if both shipping icons are missing, only shipping_address_direction is reported because
        // the search stops at the first gap.
        missingId: {
            id = R.id.billing_address_direction;
            ImageView billingAddressDirection = ViewBindings.findChildViewById(rootView, id);
            if (billingAddressDirection == null) {
                break missingId;
            }
            id = R.id.billing_address_location;
            ImageView billingAddressLocation = ViewBindings.findChildViewById(rootView, id);
            if (billingAddressLocation == null) {
                break missingId;
            }
            id = R.id.shipping_address_direction;
            ImageView shippingAddressDirection = ViewBindings.findChildViewById(rootView, id);
            if (shippingAddressDirection == null) {
                break missingId;
            }
            id = R.id.shipping_address_location;
            // All four must be ImageView or a subclass; another view class here fails at the
            // assignment with ClassCastException.
            ImageView shippingAddressLocation = ViewBindings.findChildViewById(rootView, id);
            if (shippingAddressLocation == null) {
                break missingId;
            }
            return new ContactAddressActionsBinding((LinearLayout) rootView, billingAddressDirection, billingAddressLocation, shippingAddressDirection, shippingAddressLocation);
        }
        // The message carries the resource name of the id that broke out, e.g. one ending in
        // id/billing_address_location.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
