/*
 * Holds direct references to the cash denomination screen's views, so callers need no lookups.
 * inflate creates the layout unattached, adds it to the parent by hand only when asked, and hands
 * the root to bind. bind checks each required child in a fixed order, then builds the binding or
 * throws naming the first absent id. tvChangeValue is the one field not passed to the constructor;
 * the constructor finds it by id under the root.
 */
package payments.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/retail_cash_denomination.xml.
 */
public final class RetailCashDenominationBinding implements ViewBinding {
    /**
     * The inflated layout's root, which getRoot returns.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView completeSale;

    @NonNull
    public final Button proceedBtn;

    @NonNull
    public final LinearLayout footerLayout;

    /**
     * Typed as a plain View, so callers get only View methods without a cast.
     */
    @NonNull
    public final View billSummary;

    @NonNull
    public final TextView totalBillValue;

    @NonNull
    public final TextView labelTotalBill;

    @NonNull
    public final TextView labelChangeValue;

    @NonNull
    public final LinearLayout denominationList;

    @NonNull
    public final ProgressBar loadingProgressBar;

    @NonNull
    public final LinearLayout denominationLayout;

    @NonNull
    public final TextView totalAmount;

    @NonNull
    public final View windowToken;

    /** The change due, shown beside labelChangeValue. */
    @NonNull
    public final TextView tvChangeValue;

    /**
     * Stores the root and the twelve children that bind found. It then looks up tvChangeValue by
     * id under that root.
     */
    public RetailCashDenominationBinding(@NonNull LinearLayout rootView, @NonNull TextView completeSale, @NonNull Button proceedBtn, @NonNull LinearLayout footerLayout, @NonNull View billSummary, @NonNull TextView totalBillValue, @NonNull TextView labelTotalBill, @NonNull TextView labelChangeValue, @NonNull LinearLayout denominationList, @NonNull ProgressBar loadingProgressBar, @NonNull LinearLayout denominationLayout, @NonNull TextView totalAmount, @NonNull View windowToken) {
        this.rootView = rootView;
        this.completeSale = completeSale;
        this.proceedBtn = proceedBtn;
        this.footerLayout = footerLayout;
        this.billSummary = billSummary;
        this.totalBillValue = totalBillValue;
        this.labelTotalBill = labelTotalBill;
        this.labelChangeValue = labelChangeValue;
        this.denominationList = denominationList;
        this.loadingProgressBar = loadingProgressBar;
        this.denominationLayout = denominationLayout;
        this.totalAmount = totalAmount;
        this.windowToken = windowToken;
        this.tvChangeValue = rootView.findViewById(R.id.tvChangeValue);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching, so the root gets no layout params from a parent.
     */
    @NonNull
    public static RetailCashDenominationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RetailCashDenominationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached because inflating with attach set would return the parent
        // rather than this layout's root, and bind needs the root.
        View root = inflater.inflate(R.layout.retail_cash_denomination, parent, false);
        // Adding the root by hand still attaches it, while the layout params inflated against the
        // parent stay in place.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static RetailCashDenominationBinding bind(@NonNull View rootView) {
        // Holds the id under check, so after a break it names the view that was not found.
        int id;
        // A break leaves this labeled block at the first missing child. Success returns from
        // inside the block, so reaching its end means failure.
        missingId: {
            // The order decides which id is reported: if complete_sale and proceed_btn are both
            // absent, complete_sale is named.
            id = R.id.complete_sale;
            TextView completeSale = ViewBindings.findChildViewById(rootView, id);
            if (completeSale == null) {
                break missingId;
            }
            id = R.id.proceed_btn;
            Button proceedBtn = ViewBindings.findChildViewById(rootView, id);
            if (proceedBtn == null) {
                break missingId;
            }
            id = R.id.footer_layout;
            LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }
            id = R.id.bill_summary;
            View billSummary = ViewBindings.findChildViewById(rootView, id);
            if (billSummary == null) {
                break missingId;
            }
            id = R.id.total_bill_value;
            TextView totalBillValue = ViewBindings.findChildViewById(rootView, id);
            if (totalBillValue == null) {
                break missingId;
            }
            id = R.id.label_total_bill;
            TextView labelTotalBill = ViewBindings.findChildViewById(rootView, id);
            if (labelTotalBill == null) {
                break missingId;
            }
            id = R.id.label_change_value;
            TextView labelChangeValue = ViewBindings.findChildViewById(rootView, id);
            if (labelChangeValue == null) {
                break missingId;
            }
            id = R.id.denomination_list;
            LinearLayout denominationList = ViewBindings.findChildViewById(rootView, id);
            if (denominationList == null) {
                break missingId;
            }
            id = R.id.loading_progress_bar;
            ProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (loadingProgressBar == null) {
                break missingId;
            }
            id = R.id.denomination_layout;
            LinearLayout denominationLayout = ViewBindings.findChildViewById(rootView, id);
            if (denominationLayout == null) {
                break missingId;
            }
            id = R.id.total_amount;
            TextView totalAmount = ViewBindings.findChildViewById(rootView, id);
            if (totalAmount == null) {
                break missingId;
            }
            id = R.id.window_token;
            View windowToken = ViewBindings.findChildViewById(rootView, id);
            if (windowToken == null) {
                break missingId;
            }
            // All twelve children were found. The root is cast, so a root that is not a
            // LinearLayout throws ClassCastException here.
            return new RetailCashDenominationBinding((LinearLayout) rootView, completeSale, proceedBtn, footerLayout, billSummary, totalBillValue, labelTotalBill, labelChangeValue, denominationList, loadingProgressBar, denominationLayout, totalAmount, windowToken);
        }
        // Turns the id into its resource name in package:type/entry form, for example the entry
        // proceed_btn when the button is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure surfaces as a NullPointerException carrying that name, and the views found
        // before it are discarded.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
