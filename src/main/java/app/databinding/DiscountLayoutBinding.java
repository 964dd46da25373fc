/*
 * Binds the discount_layout layout to typed fields. The fields cover a discount entry field, a
 * flat-or-percent radio group with its two buttons, a discount account spinner inside its own
 * container, a before-tax text view and an inner discount_root container. inflate builds the tree
 * and calls bind. bind looks up all eight children in a fixed order and stops at the first missing
 * one, so the exception always names the earliest absent id in that order. Only when every lookup
 * succeeds is the binding built, wrapping the LinearLayout root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoRegularEditText;
import com.zoho.finance.views.RobotoRegularRadioButton;
import com.zoho.finance.views.RobotoRegularTextView;

/**
 * View binding for res/layout/discount_layout.xml.
 */
public final class DiscountLayoutBinding implements ViewBinding {
    /**
     * The outer root passed to bind; getRoot returns it.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RobotoRegularEditText discount;

    @NonNull
    public final LinearLayout discountAccountLayout;

    @NonNull
    public final Spinner discountAccountSpinner;

    @NonNull
    public final RobotoRegularTextView discountBeforeTax;

    /**
     * The group holding flatDiscount and percentDiscount; both buttons are also exposed as fields
     * of their own.
     */
    @NonNull
    public final RadioGroup discountTypeGroup;

    @NonNull
    public final RobotoRegularRadioButton flatDiscount;

    @NonNull
    public final RobotoRegularRadioButton percentDiscount;

    /**
     * Found among rootView's children by id, so it is a separate container from rootView, even
     * though both are LinearLayouts.
     */
    @NonNull
    public final LinearLayout discountRoot;

    /**
     * Stores the eight checked children plus the root; no lookups happen here.
     */
    public DiscountLayoutBinding(@NonNull LinearLayout rootView, @NonNull RobotoRegularEditText discount, @NonNull LinearLayout discountAccountLayout, @NonNull Spinner discountAccountSpinner, @NonNull RobotoRegularTextView discountBeforeTax, @NonNull RadioGroup discountTypeGroup, @NonNull RobotoRegularRadioButton flatDiscount, @NonNull RobotoRegularRadioButton percentDiscount, @NonNull LinearLayout discountRoot) {
        this.rootView = rootView;
        this.discount = discount;
        this.discountAccountLayout = discountAccountLayout;
        this.discountAccountSpinner = discountAccountSpinner;
        this.discountBeforeTax = discountBeforeTax;
        this.discountTypeGroup = discountTypeGroup;
        this.flatDiscount = flatDiscount;
        this.percentDiscount = percentDiscount;
        this.discountRoot = discountRoot;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DiscountLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DiscountLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false during inflation so the parent's layout params still apply; the view
        // is added to the parent by hand when requested.
        View root = inflater.inflate(R.layout.discount_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static DiscountLayoutBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this block with id left at the id that failed.
        missingId: {
            id = R.id.discount;
            RobotoRegularEditText discount = ViewBindings.findChildViewById(rootView, id);
            if (discount == null) {
                break missingId;
            }
            // Checked in the order the fields are declared: if, for example, both this container
            // and discount_root are absent, the error names discount_account_layout, since it is
            // checked second.
            id = R.id.discount_account_layout;
            LinearLayout discountAccountLayout = ViewBindings.findChildViewById(rootView, id);
            if (discountAccountLayout == null) {
                break missingId;
            }
            id = R.id.discount_account_spinner;
            Spinner discountAccountSpinner = ViewBindings.findChildViewById(rootView, id);
            if (discountAccountSpinner == null) {
                break missingId;
            }
            id = R.id.discount_before_tax;
            RobotoRegularTextView discountBeforeTax = ViewBindings.findChildViewById(rootView, id);
            if (discountBeforeTax == null) {
                break missingId;
            }
            id = R.id.discount_type_group;
            RadioGroup discountTypeGroup = ViewBindings.findChildViewById(rootView, id);
            if (discountTypeGroup == null) {
                break missingId;
            }
            id = R.id.flat_discount;
            RobotoRegularRadioButton flatDiscount = ViewBindings.findChildViewById(rootView, id);
            if (flatDiscount == null) {
                break missingId;
            }
            id = R.id.percent_discount;
            RobotoRegularRadioButton percentDiscount = ViewBindings.findChildViewById(rootView, id);
            if (percentDiscount == null) {
                break missingId;
            }
            id = R.id.discount_root;
            LinearLayout discountRoot = ViewBindings.findChildViewById(rootView, id);
            if (discountRoot == null) {
                break missingId;
            }
            // Reached only after all eight lookups succeed; a root that is not a LinearLayout
            // throws ClassCastException.
            return new DiscountLayoutBinding((LinearLayout) rootView, discount, discountAccountLayout, discountAccountSpinner, discountBeforeTax, discountTypeGroup, flatDiscount, percentDiscount, discountRoot);
        }
        // Turns the failed int id into its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
