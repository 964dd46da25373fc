/*
 * Holds the views of the transaction address card and builds that holder either by inflating the
 * layout or by wrapping a root view that already exists. inflate creates the view tree and passes
 * its root to bind. bind only null-checks and casts that root, so the child fields stay null
 * unless the six-argument constructor supplies them.
 */
package databinding;

import androidx.cardview.widget.CardView;
import android.widget.ImageView;
import app.databinding.TransactionAddressRedactedWarningLayoutBinding2;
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
 * View binding for res/layout/transaction_address_card.xml.
 */
public final class TransactionAddressCardBinding implements ViewBinding {
    @NonNull
    public final ViewGroup rootView;

    /**
     * Each child field stays null after bind or either root-only constructor; only the
     * six-argument constructor fills them, so callers must null-check before use.
     */
    @Nullable
    public ImageView addressDropDownArrow;

    @Nullable
    public LinearLayout addressLabelLayout;

    @Nullable
    public TransactionAddressRedactedWarningLayoutBinding2 addressRedactedWarningLayout;

    @Nullable
    public LinearLayout addressValue;

    @Nullable
    public BillingShippingAddressLayoutBinding billingShippingAddressLayout;

    /**
     * Accepts a LinearLayout as the root and leaves every child field null.
     */
    public TransactionAddressCardBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    /**
     * bind uses this constructor; it takes any ViewGroup, so bind's cast is what checks the root
     * type.
     */
    private TransactionAddressCardBinding(@NonNull ViewGroup rootView) {
        this.rootView = rootView;
    }

    /**
     * The form the app's data-binding mapper builds: the root and each child it looked up by id.
     */
    public TransactionAddressCardBinding(@NonNull CardView cardRoot, @NonNull ImageView addressDropDownArrow, @NonNull LinearLayout addressLabelLayout, @NonNull TransactionAddressRedactedWarningLayoutBinding2 addressRedactedWarningLayout, @NonNull LinearLayout addressValue, @NonNull BillingShippingAddressLayoutBinding billingShippingAddressLayout) {
        this.rootView = cardRoot;
        this.addressDropDownArrow = addressDropDownArrow;
        this.addressLabelLayout = addressLabelLayout;
        this.addressRedactedWarningLayout = addressRedactedWarningLayout;
        this.addressValue = addressValue;
        this.billingShippingAddressLayout = billingShippingAddressLayout;
    }

    @Override
    @NonNull
    public ViewGroup getRoot() {
        return rootView;
    }

    @NonNull
    public static TransactionAddressCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TransactionAddressCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the layout's own root rather than the parent,
        // while a non-null parent still supplies layout params; the next step attaches the root by
        // hand if asked.
        View root = inflater.inflate(R.layout.transaction_address_card, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static TransactionAddressCardBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The root must be a CardView; any other view type fails here with a ClassCastException.
        return new TransactionAddressCardBinding((ViewGroup) (CardView) rootView);
    }
}
