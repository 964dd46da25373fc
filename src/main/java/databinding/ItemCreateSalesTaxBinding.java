/*
 * Binds the sales tax layout, which has a row container and a spinner inside the root. inflate
 * builds the tree and passes its root to bind, which requires both children in order and throws
 * naming the first one absent. Callers reach the root, the row and the spinner through final
 * fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/item_create_sales_tax.xml: the item's default sales tax row (label and spinner).
 */
public final class ItemCreateSalesTaxBinding implements ViewBinding {
    /**
     * This is the root of the tree; bind's cast requires the layout's root to be a LinearLayout.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout salesTaxLayout;

    /**
     * This is a real Spinner, unlike the TextView that the form layout binding exposes under the
     * same field name.
     */
    @NonNull
    public final Spinner salesTaxSpinner;

    public ItemCreateSalesTaxBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout salesTaxLayout, @NonNull Spinner salesTaxSpinner) {
        this.rootView = rootView;
        this.salesTaxLayout = salesTaxLayout;
        this.salesTaxSpinner = salesTaxSpinner;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCreateSalesTaxBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCreateSalesTaxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false because with true the inflater returns the parent rather than
        // this root; attaching happens afterwards and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_create_sales_tax, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static ItemCreateSalesTaxBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup. If sales_tax_layout is absent, the spinner is never
        // searched and the message names sales_tax_layout.
        missingId: {
            id = R.id.sales_tax_layout;
            LinearLayout salesTaxLayout = ViewBindings.findChildViewById(rootView, id);
            if (salesTaxLayout == null) {
                break missingId;
            }
            id = R.id.sales_tax_spinner;
            Spinner salesTaxSpinner = ViewBindings.findChildViewById(rootView, id);
            if (salesTaxSpinner == null) {
                break missingId;
            }
            // This is reached only when both lookups have found their views.
            return new ItemCreateSalesTaxBinding((LinearLayout) rootView, salesTaxLayout, salesTaxSpinner);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
