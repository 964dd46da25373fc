/*
 * Holds typed references to the reverse-charge layout's root row, its switch and its price list
 * row, so callers reach them without repeated id lookups. Either inflate overload builds the
 * layout and hands the root to bind. bind resolves both children and fails with the resource name
 * of the first id not found. Code that already has the view can call bind directly.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/reverse_charge.xml.
 */
public final class ReverseChargeBinding implements ViewBinding {
    /**
     * Root of the layout, returned by getRoot; bind casts the given view to LinearLayout, so any
     * other root type fails with a ClassCastException.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final SwitchCompat reverseChargeSwitch;

    /** The price list row, shown when the organisation uses price lists. */
    @NonNull
    public final LinearLayout priceBookLayout;

    public ReverseChargeBinding(@NonNull LinearLayout rootView, @NonNull SwitchCompat reverseChargeSwitch, @NonNull LinearLayout priceBookLayout) {
        this.rootView = rootView;
        this.reverseChargeSwitch = reverseChargeSwitch;
        this.priceBookLayout = priceBookLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReverseChargeBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no layout params from a container and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReverseChargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // False is passed even when attaching, so the inflater never adds the root itself; the
        // addView below does it, and attachToParent true therefore needs a non-null parent.
        View root = inflater.inflate(R.layout.reverse_charge, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static ReverseChargeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is set before each lookup so that, after a break, it still holds the id that was
            // not found.
            id = R.id.reverse_charge_switch;
            SwitchCompat reverseChargeSwitch = ViewBindings.findChildViewById(rootView, id);
            if (reverseChargeSwitch == null) {
                break missingId;
            }
            id = R.id.price_book_layout;
            LinearLayout priceBookLayout = ViewBindings.findChildViewById(rootView, id);
            if (priceBookLayout == null) {
                break missingId;
            }
            return new ReverseChargeBinding((LinearLayout) rootView, reverseChargeSwitch, priceBookLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
