/*
 * View binding for a layout whose only bound view is its MaterialCardView root. Binding therefore
 * looks nothing up: it checks for null and casts, and inflate feeds the freshly inflated root into
 * bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/add_itemized_expense_layout.xml.
 */
public final class AddItemizedExpenseLayoutBinding implements ViewBinding {
    @NonNull
    public final MaterialCardView rootView;

    public AddItemizedExpenseLayoutBinding(@NonNull MaterialCardView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static AddItemizedExpenseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddItemizedExpenseLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so the returned view is the card root and not the parent; a true
        // attachToParent then adds it by hand.
        View root = inflater.inflate(R.layout.add_itemized_expense_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static AddItemizedExpenseLayoutBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            // A null root fails here with the message "rootView", before the cast. A root of
            // another type fails at the cast with ClassCastException.
            throw new NullPointerException("rootView");
        }
        return new AddItemizedExpenseLayoutBinding((MaterialCardView) rootView);
    }
}
