/*
 * Wraps the retail_cart_item layout for view binding. inflate creates the views and hands the root
 * to bind. bind finds each required child by id, wraps the quantity and unit-row includes in their
 * own bindings and passes everything to the constructor. A missing child stops bind with a
 * NullPointerException that names its id. The constructor also looks up the content view itself,
 * outside bind's checks.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;
import databinding.QuantityLayoutBinding;
import databinding.UnitRowBinding;

/**
 * View binding for res/layout/retail_cart_item.xml.
 */
public final class RetailCartItemBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final LinearLayout actions;

    @NonNull
    public final RobotoRegularTextView amount;

    @NonNull
    public final RobotoRegularTextView couponCode;

    @NonNull
    public final ImageView delete;

    @NonNull
    public final LinearLayout itemDetails;

    @NonNull
    public final LinearLayout itemDetailsLayout;

    @NonNull
    public final RobotoMediumTextView itemName;

    @NonNull
    public final QuantityLayoutBinding quantityLayout;

    @NonNull
    public final UnitRowBinding unitRow;

    /**
     * Filled in the constructor by findViewById on the root rather than by bind, so nothing checks
     * it; it holds null when the layout has no view with that id.
     */
    @NonNull
    public final View content;

    public RetailCartItemBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout actions, @NonNull RobotoRegularTextView amount, @NonNull RobotoRegularTextView couponCode, @NonNull ImageView delete, @NonNull LinearLayout itemDetails, @NonNull LinearLayout itemDetailsLayout, @NonNull RobotoMediumTextView itemName, @NonNull QuantityLayoutBinding quantityLayout, @NonNull UnitRowBinding unitRow) {
        this.rootView = rootView;
        this.actions = actions;
        this.amount = amount;
        this.couponCode = couponCode;
        this.delete = delete;
        this.itemDetails = itemDetails;
        this.itemDetailsLayout = itemDetailsLayout;
        this.itemName = itemName;
        this.quantityLayout = quantityLayout;
        this.unitRow = unitRow;
        // Runs after the other fields are assigned and searches from rootView, the same
        // FrameLayout that getRoot returns.
        this.content = rootView.findViewById(R.id.content);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RetailCartItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the new root's layout params are not resolved against any
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RetailCartItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and then adding the view by hand keeps root as the inflated
        // layout itself, which bind needs. A true attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.retail_cart_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static RetailCartItemBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block with id still holding the id that failed,
        // and the code after the block turns that id into the message.
        missingId: {
            id = R.id.actions;
            // findChildViewById searches rootView's descendants, not rootView itself.
            LinearLayout actions = ViewBindings.findChildViewById(rootView, id);
            if (actions == null) {
                break missingId;
            }
            id = R.id.amount;
            RobotoRegularTextView amount = ViewBindings.findChildViewById(rootView, id);
            if (amount == null) {
                break missingId;
            }
            id = R.id.coupon_code;
            RobotoRegularTextView couponCode = ViewBindings.findChildViewById(rootView, id);
            if (couponCode == null) {
                break missingId;
            }
            id = R.id.delete;
            ImageView delete = ViewBindings.findChildViewById(rootView, id);
            if (delete == null) {
                break missingId;
            }
            id = R.id.item_details;
            LinearLayout itemDetails = ViewBindings.findChildViewById(rootView, id);
            if (itemDetails == null) {
                break missingId;
            }
            id = R.id.item_details_layout;
            LinearLayout itemDetailsLayout = ViewBindings.findChildViewById(rootView, id);
            if (itemDetailsLayout == null) {
                break missingId;
            }
            id = R.id.item_name;
            RobotoMediumTextView itemName = ViewBindings.findChildViewById(rootView, id);
            if (itemName == null) {
                break missingId;
            }
            id = R.id.quantity_layout;
            // Included layouts are found as plain views and then wrapped; the included binding's
            // own bind can throw for children that it misses.
            View quantityLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (quantityLayoutView == null) {
                break missingId;
            }
            QuantityLayoutBinding quantityLayout = QuantityLayoutBinding.bind(quantityLayoutView);
            id = R.id.unit_row;
            View unitRowView = ViewBindings.findChildViewById(rootView, id);
            if (unitRowView == null) {
                break missingId;
            }
            UnitRowBinding unitRow = UnitRowBinding.bind(unitRowView);
            // The cast requires the layout's root to be a FrameLayout.
            return new RetailCartItemBinding((FrameLayout) rootView, actions, amount, couponCode, delete, itemDetails, itemDetailsLayout, itemName, quantityLayout, unitRow);
        }
        // getResourceName gives the failing id in package:type/entry form, for example with id as
        // the type.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
