/*
 * Binds the cash amount screen under a LinearLayout root: an amount field with a currency code, a
 * FlexboxLayout of amount chips, the total bill and change values, a complete-sale control and a
 * loading container. inflate creates the layout and calls bind, which resolves ten children in a
 * fixed order and throws for the first one missing. Two fields name a root: rootView_ is the
 * layout's top LinearLayout, and rootView is a ScrollView child found by R.id.root_view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.flexbox.FlexboxLayout;
import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoMediumEditText;
import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;

/**
 * View binding for res/layout/retail_cash_amount_layout.xml.
 */
public final class RetailCashAmountLayoutBinding implements ViewBinding {
    /**
     * The inflated top view, which getRoot returns; the trailing underscore keeps it apart from
     * the rootView field below.
     */
    @NonNull
    public final LinearLayout rootView_;

    @NonNull
    public final RobotoMediumEditText amount;

    @NonNull
    public final FlexboxLayout amountChipGroup;

    @NonNull
    public final LinearLayout amountLayout;

    @NonNull
    public final LinearLayout cardChange;

    @NonNull
    public final RobotoMediumTextView completeSale;

    @NonNull
    public final RobotoRegularTextView currencyCode;

    @NonNull
    public final LinearLayout loadingProgressBar;

    /**
     * Not the root: a descendant ScrollView with id root_view, so code wanting the whole layout
     * must use getRoot instead.
     */
    @NonNull
    public final ScrollView rootView;

    @NonNull
    public final RobotoMediumTextView tvChangeValue;

    @NonNull
    public final RobotoRegularTextView tvTotalBill;

    /**
     * The first argument is the top root and the ninth the ScrollView; their types differ, so the
     * compiler rejects passing them in swapped order.
     */
    public RetailCashAmountLayoutBinding(@NonNull LinearLayout rootView_, @NonNull RobotoMediumEditText amount, @NonNull FlexboxLayout amountChipGroup, @NonNull LinearLayout amountLayout, @NonNull LinearLayout cardChange, @NonNull RobotoMediumTextView completeSale, @NonNull RobotoRegularTextView currencyCode, @NonNull LinearLayout loadingProgressBar, @NonNull ScrollView rootView, @NonNull RobotoMediumTextView tvChangeValue, @NonNull RobotoRegularTextView tvTotalBill) {
        this.rootView_ = rootView_;
        this.amount = amount;
        this.amountChipGroup = amountChipGroup;
        this.amountLayout = amountLayout;
        this.cardChange = cardChange;
        this.completeSale = completeSale;
        this.currencyCode = currencyCode;
        this.loadingProgressBar = loadingProgressBar;
        this.rootView = rootView;
        this.tvChangeValue = tvChangeValue;
        this.tvTotalBill = tvTotalBill;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the LinearLayout root, not the ScrollView held in rootView.
        return rootView_;
    }

    @NonNull
    public static RetailCashAmountLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RetailCashAmountLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so parent only supplies layout params; addView below does the
        // attaching and needs a non-null parent.
        View root = inflater.inflate(R.layout.retail_cash_amount_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static RetailCashAmountLayoutBinding bind(@NonNull View rootView) {
        // Assigned before every lookup so the code after the block can name the view that was
        // missing.
        int id;
        // Any null lookup breaks out of this block to the throw; only a complete set of ten
        // reaches the return.
        missingId: {
            id = R.id.amount;
            RobotoMediumEditText amount = ViewBindings.findChildViewById(rootView, id);
            if (amount == null) {
                break missingId;
            }
            id = R.id.amountChipGroup;
            FlexboxLayout amountChipGroup = ViewBindings.findChildViewById(rootView, id);
            if (amountChipGroup == null) {
                break missingId;
            }
            id = R.id.amount_layout;
            LinearLayout amountLayout = ViewBindings.findChildViewById(rootView, id);
            if (amountLayout == null) {
                break missingId;
            }
            id = R.id.cardChange;
            LinearLayout cardChange = ViewBindings.findChildViewById(rootView, id);
            if (cardChange == null) {
                break missingId;
            }
            id = R.id.complete_sale;
            RobotoMediumTextView completeSale = ViewBindings.findChildViewById(rootView, id);
            if (completeSale == null) {
                break missingId;
            }
            id = R.id.currency_code;
            RobotoRegularTextView currencyCode = ViewBindings.findChildViewById(rootView, id);
            if (currencyCode == null) {
                break missingId;
            }
            id = R.id.loading_progress_bar;
            LinearLayout loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (loadingProgressBar == null) {
                break missingId;
            }
            id = R.id.root_view;
            // Named childRootView so it does not shadow the rootView parameter, which is still
            // needed for the remaining lookups and the cast below.
            ScrollView childRootView = ViewBindings.findChildViewById(rootView, id);
            if (childRootView == null) {
                break missingId;
            }
            id = R.id.tvChangeValue;
            RobotoMediumTextView tvChangeValue = ViewBindings.findChildViewById(rootView, id);
            if (tvChangeValue == null) {
                break missingId;
            }
            id = R.id.tvTotalBill;
            RobotoRegularTextView tvTotalBill = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalBill == null) {
                break missingId;
            }
            // The rootView parameter is cast to LinearLayout for rootView_, while the found
            // ScrollView goes into the rootView field.
            return new RetailCashAmountLayoutBinding((LinearLayout) rootView, amount, amountChipGroup, amountLayout, cardChange, completeSale, currencyCode, loadingProgressBar, childRootView, tvChangeValue, tvTotalBill);
        }
        // For example, with amount present but amountChipGroup absent, id holds
        // R.id.amountChipGroup and its resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
