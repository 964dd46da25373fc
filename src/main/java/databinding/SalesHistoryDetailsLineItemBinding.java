/*
 * Holds typed references to the children of one sales history line-item row, so callers can fill
 * it without repeated id lookups. Both inflate overloads create the layout and pass its root to
 * bind. bind resolves every child in a fixed order, then either builds the binding or throws,
 * naming the first id it could not find. The root must be a LinearLayout because bind casts it,
 * and the binding keeps only final references.
 */
package databinding;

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
import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;

/**
 * View binding for res/layout/sales_history_details_line_item.xml.
 */
public final class SalesHistoryDetailsLineItemBinding implements ViewBinding {
    /**
     * The object bind was given and the one getRoot returns; every other field is a view found
     * beneath it.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView itemImage;

    @NonNull
    public final RobotoRegularTextView itemLevelDiscount;

    @NonNull
    public final RobotoMediumTextView itemName;

    @NonNull
    public final RobotoMediumTextView itemPrice;

    @NonNull
    public final RobotoRegularTextView quantityAndRate;

    @NonNull
    public final RobotoRegularTextView sku;

    @NonNull
    public final LinearLayout skuLayout;

    @NonNull
    public final RobotoRegularTextView skuText;

    /**
     * Stores the views without any checks; only bind verifies that each one exists, so code
     * calling this directly must supply the matching views itself.
     */
    public SalesHistoryDetailsLineItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemImage, @NonNull RobotoRegularTextView itemLevelDiscount, @NonNull RobotoMediumTextView itemName, @NonNull RobotoMediumTextView itemPrice, @NonNull RobotoRegularTextView quantityAndRate, @NonNull RobotoRegularTextView sku, @NonNull LinearLayout skuLayout, @NonNull RobotoRegularTextView skuText) {
        this.rootView = rootView;
        this.itemImage = itemImage;
        this.itemLevelDiscount = itemLevelDiscount;
        this.itemName = itemName;
        this.itemPrice = itemPrice;
        this.quantityAndRate = quantityAndRate;
        this.sku = sku;
        this.skuLayout = skuLayout;
        this.skuText = skuText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SalesHistoryDetailsLineItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SalesHistoryDetailsLineItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater's result the inflated root rather than the parent, so
        // bind always receives this layout's own root; a given parent only supplies layout
        // parameters.
        View root = inflater.inflate(R.layout.sales_history_details_line_item, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static SalesHistoryDetailsLineItemBinding bind(@NonNull View rootView) {
        // Set before every lookup, so after a break it still holds the id that was not found.
        int id;
        missingId: {
            id = R.id.item_image;
            // The generic return type acts as the cast: a view with this id but of another type
            // throws ClassCastException here instead of reaching the null check.
            ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
            if (itemImage == null) {
                break missingId;
            }
            id = R.id.item_level_discount;
            RobotoRegularTextView itemLevelDiscount = ViewBindings.findChildViewById(rootView, id);
            if (itemLevelDiscount == null) {
                break missingId;
            }
            id = R.id.item_name;
            RobotoMediumTextView itemName = ViewBindings.findChildViewById(rootView, id);
            if (itemName == null) {
                break missingId;
            }
            id = R.id.item_price;
            RobotoMediumTextView itemPrice = ViewBindings.findChildViewById(rootView, id);
            if (itemPrice == null) {
                break missingId;
            }
            id = R.id.quantity_and_rate;
            RobotoRegularTextView quantityAndRate = ViewBindings.findChildViewById(rootView, id);
            if (quantityAndRate == null) {
                break missingId;
            }
            id = R.id.sku;
            RobotoRegularTextView sku = ViewBindings.findChildViewById(rootView, id);
            if (sku == null) {
                break missingId;
            }
            id = R.id.sku_layout;
            LinearLayout skuLayout = ViewBindings.findChildViewById(rootView, id);
            if (skuLayout == null) {
                break missingId;
            }
            id = R.id.sku_text;
            RobotoRegularTextView skuText = ViewBindings.findChildViewById(rootView, id);
            if (skuText == null) {
                break missingId;
            }
            // Reached only when all lookups succeeded; a root that is not a LinearLayout throws
            // ClassCastException at this cast.
            return new SalesHistoryDetailsLineItemBinding((LinearLayout) rootView, itemImage, itemLevelDiscount, itemName, itemPrice, quantityAndRate, sku, skuLayout, skuText);
        }
        // Turns the integer id into its resource name, so a missing sku_text gives a message
        // ending in id/sku_text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
