/*
 * Holds the views of the item form's tax and toggle layout. inflate builds the tree and passes its
 * root to bind, which looks up six children in a fixed order and stops at the first one absent,
 * throwing with that id's name. Otherwise the six children and the root are stored in final fields
 * that callers read directly.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/item_create_form_layout.xml: the item's default sales and purchase taxes and its returnable toggle.
 */
public final class ItemCreateFormLayoutBinding implements ViewBinding {
    /**
     * This is the tree's root; bind casts the view it is given to LinearLayout, so a layout with
     * another root type fails there with ClassCastException.
     */
    @NonNull
    public final LinearLayout rootView;

    /** The sales tax picker (opens the spinner sheet). */
    @NonNull
    public final TextView salesTaxSpinner;

    @NonNull
    public final LinearLayout purchaseTaxLayout;

    /**
     * This is a real Spinner, whereas salesTaxSpinner is typed as a TextView, so code that handles
     * the two pickers cannot treat them as the same widget type.
     */
    @NonNull
    public final Spinner purchaseTaxSpinner;

    @NonNull
    public final SwitchCompat returnableToggle;

    /** Sales on or off; it expands or collapses the layout below. */
    @NonNull
    public final SwitchCompat salesToggle;

    /** Expanded or collapsed with its check box. */
    @NonNull
    public final LinearLayout collapsibleLayout;

    /**
     * Stores the views as given, without checks. bind is the caller shown here; any other caller
     * must pass views from one inflated tree for the fields to agree with each other.
     */
    public ItemCreateFormLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView salesTaxSpinner, @NonNull LinearLayout purchaseTaxLayout, @NonNull Spinner purchaseTaxSpinner, @NonNull SwitchCompat returnableToggle, @NonNull SwitchCompat salesToggle, @NonNull LinearLayout collapsibleLayout) {
        this.rootView = rootView;
        this.salesTaxSpinner = salesTaxSpinner;
        this.purchaseTaxLayout = purchaseTaxLayout;
        this.purchaseTaxSpinner = purchaseTaxSpinner;
        this.returnableToggle = returnableToggle;
        this.salesToggle = salesToggle;
        this.collapsibleLayout = collapsibleLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCreateFormLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attachment; the caller adds the returned
        // root to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCreateFormLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false here because with true the inflater returns the parent, not the
        // new root. Attaching is done afterwards with addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_create_form_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static ItemCreateFormLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first, so a break leaves id on the failing view. For example, if
        // purchase_tax_spinner and sales_toggle were both absent, the search stops at
        // purchase_tax_spinner and reports only that one.
        missingId: {
            id = R.id.sales_tax_spinner;
            TextView salesTaxSpinner = ViewBindings.findChildViewById(rootView, id);
            if (salesTaxSpinner == null) {
                break missingId;
            }
            id = R.id.purchase_tax_layout;
            LinearLayout purchaseTaxLayout = ViewBindings.findChildViewById(rootView, id);
            if (purchaseTaxLayout == null) {
                break missingId;
            }
            id = R.id.purchase_tax_spinner;
            Spinner purchaseTaxSpinner = ViewBindings.findChildViewById(rootView, id);
            if (purchaseTaxSpinner == null) {
                break missingId;
            }
            id = R.id.returnable_toggle;
            SwitchCompat returnableToggle = ViewBindings.findChildViewById(rootView, id);
            if (returnableToggle == null) {
                break missingId;
            }
            id = R.id.sales_toggle;
            SwitchCompat salesToggle = ViewBindings.findChildViewById(rootView, id);
            if (salesToggle == null) {
                break missingId;
            }
            id = R.id.collapsible_layout;
            LinearLayout collapsibleLayout = ViewBindings.findChildViewById(rootView, id);
            if (collapsibleLayout == null) {
                break missingId;
            }
            return new ItemCreateFormLayoutBinding((LinearLayout) rootView, salesTaxSpinner, purchaseTaxLayout, purchaseTaxSpinner, returnableToggle, salesToggle, collapsibleLayout);
        }
        // getResourceName gives the full package:type/entry form, so the message points at the
        // exact layout id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
