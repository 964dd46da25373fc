/*
 * Gives typed access to the tax category layout's text views, its code row, a clear icon and two
 * sections that share one binding class, TaxCategoryValueBinding. bind looks these up from the
 * root in declaration order and binds each nested section as soon as it is found. The first absent
 * id ends the bind with a NullPointerException naming it. All fields are final, so the view set is
 * fixed once bind returns.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoRegularTextView;

/**
 * View binding for res/layout/item_form_tax_category.xml: the item's product (tax) category, either the select-category
 * prompt or the chosen category's value with its clear icon, and the category code row.
 */
public final class ItemFormTaxCategoryBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * A plain TextView found by id product_category_value; categoryValueText below is a separate
     * view of type RobotoRegularTextView.
     */
    @NonNull
    public final TextView productCategoryValue;

    /**
     * Held separately from productCategoryCode; each is looked up from the root, not from one
     * another.
     */
    @NonNull
    public final LinearLayout productCategoryCodeLayout;

    @NonNull
    public final TextView productCategoryCode;

    /**
     * selectCategoryLayout and categoryValueLayout use the same binding class on two different
     * views, select_category_layout and category_value_layout, so each has its own set of
     * children.
     */
    @NonNull
    public final TaxCategoryValueBinding selectCategoryLayout;

    @NonNull
    public final TaxCategoryValueBinding categoryValueLayout;

    /**
     * Looked up directly from this layout's root by id category_value_text, independently of the
     * two nested bindings.
     */
    @NonNull
    public final RobotoRegularTextView categoryValueText;

    /**
     * Found by id clear_category_icon; this is the last lookup, so a failure here means every
     * earlier view was found.
     */
    @NonNull
    public final AppCompatImageView clearCategoryIcon;

    public ItemFormTaxCategoryBinding(@NonNull LinearLayout rootView, @NonNull TextView productCategoryValue, @NonNull LinearLayout productCategoryCodeLayout, @NonNull TextView productCategoryCode, @NonNull TaxCategoryValueBinding selectCategoryLayout, @NonNull TaxCategoryValueBinding categoryValueLayout, @NonNull RobotoRegularTextView categoryValueText, @NonNull AppCompatImageView clearCategoryIcon) {
        this.rootView = rootView;
        this.productCategoryValue = productCategoryValue;
        this.productCategoryCodeLayout = productCategoryCodeLayout;
        this.productCategoryCode = productCategoryCode;
        this.selectCategoryLayout = selectCategoryLayout;
        this.categoryValueLayout = categoryValueLayout;
        this.categoryValueText = categoryValueText;
        this.clearCategoryIcon = clearCategoryIcon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFormTaxCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFormTaxCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_form_tax_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static ItemFormTaxCategoryBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.product_category_value;
            TextView productCategoryValue = ViewBindings.findChildViewById(rootView, id);
            if (productCategoryValue == null) {
                break missingId;
            }
            id = R.id.product_category_code_layout;
            LinearLayout productCategoryCodeLayout = ViewBindings.findChildViewById(rootView, id);
            if (productCategoryCodeLayout == null) {
                break missingId;
            }
            id = R.id.product_category_code;
            TextView productCategoryCode = ViewBindings.findChildViewById(rootView, id);
            if (productCategoryCode == null) {
                break missingId;
            }
            id = R.id.select_category_layout;
            View selectCategoryLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (selectCategoryLayoutView == null) {
                break missingId;
            }
            // TaxCategoryValueBinding.bind runs its own lookups, so a child missing in
            // select_category_layout throws from there before category_value_layout is looked up.
            TaxCategoryValueBinding selectCategoryLayout = TaxCategoryValueBinding.bind(selectCategoryLayoutView);
            id = R.id.category_value_layout;
            View categoryValueLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (categoryValueLayoutView == null) {
                break missingId;
            }
            TaxCategoryValueBinding categoryValueLayout = TaxCategoryValueBinding.bind(categoryValueLayoutView);
            id = R.id.category_value_text;
            // The generic lookup casts to the variable's type, so a view of another class with
            // this id surfaces as ClassCastException here, not as the missing-view error.
            RobotoRegularTextView categoryValueText = ViewBindings.findChildViewById(rootView, id);
            if (categoryValueText == null) {
                break missingId;
            }
            id = R.id.clear_category_icon;
            AppCompatImageView clearCategoryIcon = ViewBindings.findChildViewById(rootView, id);
            if (clearCategoryIcon == null) {
                break missingId;
            }
            return new ItemFormTaxCategoryBinding((LinearLayout) rootView, productCategoryValue, productCategoryCodeLayout, productCategoryCode, selectCategoryLayout, categoryValueLayout, categoryValueText, clearCategoryIcon);
        }
        // Reached only through a break; getResourceName turns the failed id into
        // package:type/entry form, for example <package>:id/clear_category_icon.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
