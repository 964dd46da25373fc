/*
 * Binds the quantity layout: a LinearLayout root holding a fixed-quantity text, an editable
 * quantity value, increase and reduce image views, and an inner LinearLayout. Both inflate methods
 * inflate the layout and pass the root to bind. bind finds the five children by id and throws,
 * naming the first id it cannot find. The binding only holds the views; nothing here reads or
 * changes the quantity.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoRegularEditText;
import com.zoho.finance.views.RobotoRegularTextView;

/**
 * View binding for res/layout/quantity.xml.
 */
public final class QuantityBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RobotoRegularTextView fixedQuantity;

    @NonNull
    public final AppCompatImageView increaseQuantity;

    @NonNull
    public final LinearLayout quantityLayout;

    @NonNull
    public final RobotoRegularEditText quantityValue;

    @NonNull
    public final AppCompatImageView reduceQuantity;

    public QuantityBinding(@NonNull LinearLayout rootView, @NonNull RobotoRegularTextView fixedQuantity, @NonNull AppCompatImageView increaseQuantity, @NonNull LinearLayout quantityLayout, @NonNull RobotoRegularEditText quantityValue, @NonNull AppCompatImageView reduceQuantity) {
        this.rootView = rootView;
        this.fixedQuantity = fixedQuantity;
        this.increaseQuantity = increaseQuantity;
        this.quantityLayout = quantityLayout;
        this.quantityValue = quantityValue;
        this.reduceQuantity = reduceQuantity;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static QuantityBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is neither attached nor given layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QuantityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // A null parent works while attachToParent is false; if attachToParent is true, addView
        // throws.
        View root = inflater.inflate(R.layout.quantity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static QuantityBinding bind(@NonNull View rootView) {
        int id;
        // The order of lookups decides which id the message names. If reduce_quantity and
        // fixed_quantity are both absent, fixed_quantity is reported because it is checked first.
        missingId: {
            id = R.id.fixed_quantity;
            RobotoRegularTextView fixedQuantity = ViewBindings.findChildViewById(rootView, id);
            if (fixedQuantity == null) {
                break missingId;
            }
            id = R.id.increase_quantity;
            AppCompatImageView increaseQuantity = ViewBindings.findChildViewById(rootView, id);
            if (increaseQuantity == null) {
                break missingId;
            }
            id = R.id.quantity_layout;
            LinearLayout quantityLayout = ViewBindings.findChildViewById(rootView, id);
            if (quantityLayout == null) {
                break missingId;
            }
            id = R.id.quantity_value;
            RobotoRegularEditText quantityValue = ViewBindings.findChildViewById(rootView, id);
            if (quantityValue == null) {
                break missingId;
            }
            id = R.id.reduce_quantity;
            AppCompatImageView reduceQuantity = ViewBindings.findChildViewById(rootView, id);
            if (reduceQuantity == null) {
                break missingId;
            }
            // The cast of the root throws ClassCastException when the root is not a LinearLayout.
            return new QuantityBinding((LinearLayout) rootView, fixedQuantity, increaseQuantity, quantityLayout, quantityValue, reduceQuantity);
        }
        // This is reached only through a break, so id holds the id whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
