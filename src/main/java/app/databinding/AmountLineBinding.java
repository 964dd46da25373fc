package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/amount_line.xml.
 */
public final class AmountLineBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ToolbarBinding toolbar;

    @NonNull
    public final ProgressBarBinding progressBar;

    @NonNull
    public final LinearLayout salesItemDetailsLayout;

    @NonNull
    public final TextView selectListHint;

    @NonNull
    public final AmountLineHeaderBinding header;

    @NonNull
    public final CxDetailsBinding cxDetailsLayout;

    @NonNull
    public final View salesHistoryOtherDetails;

    @NonNull
    public final AmountLineSaleHistoryAmountBinding saleHistoryAmount;

    @NonNull
    public final LineItemBinding lineItem;

    @NonNull
    public final AmountLineSaleHistoryPaymentListBinding saleHistoryPaymentList;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final TextView labelText;

    public AmountLineBinding(@NonNull LinearLayout rootView, @NonNull ToolbarBinding toolbar, @NonNull ProgressBarBinding progressBar, @NonNull LinearLayout salesItemDetailsLayout, @NonNull TextView selectListHint, @NonNull AmountLineHeaderBinding header, @NonNull CxDetailsBinding cxDetailsLayout, @NonNull View salesHistoryOtherDetails, @NonNull AmountLineSaleHistoryAmountBinding saleHistoryAmount, @NonNull LineItemBinding lineItem, @NonNull AmountLineSaleHistoryPaymentListBinding saleHistoryPaymentList, @NonNull TextView amountText, @NonNull TextView descriptionText, @NonNull TextView labelText) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.progressBar = progressBar;
        this.salesItemDetailsLayout = salesItemDetailsLayout;
        this.selectListHint = selectListHint;
        this.header = header;
        this.cxDetailsLayout = cxDetailsLayout;
        this.salesHistoryOtherDetails = salesHistoryOtherDetails;
        this.saleHistoryAmount = saleHistoryAmount;
        this.lineItem = lineItem;
        this.saleHistoryPaymentList = saleHistoryPaymentList;
        this.amountText = amountText;
        this.descriptionText = descriptionText;
        this.labelText = labelText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AmountLineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AmountLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.amount_line, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static AmountLineBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.toolbar;
            View toolbarView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarView == null) {
                break missingId;
            }
            ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);
            id = R.id.progress_bar;
            View progressBarView = ViewBindings.findChildViewById(rootView, id);
            if (progressBarView == null) {
                break missingId;
            }
            ProgressBarBinding progressBar = ProgressBarBinding.bind(progressBarView);
            id = R.id.sales_item_details_layout;
            LinearLayout salesItemDetailsLayout = ViewBindings.findChildViewById(rootView, id);
            if (salesItemDetailsLayout == null) {
                break missingId;
            }
            id = R.id.select_list_hint;
            TextView selectListHint = ViewBindings.findChildViewById(rootView, id);
            if (selectListHint == null) {
                break missingId;
            }
            id = R.id.header;
            View headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }
            AmountLineHeaderBinding header = AmountLineHeaderBinding.bind(headerView);
            id = R.id.cx_details_layout;
            View cxDetailsLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (cxDetailsLayoutView == null) {
                break missingId;
            }
            CxDetailsBinding cxDetailsLayout = CxDetailsBinding.bind(cxDetailsLayoutView);
            id = R.id.sales_history_other_details;
            View salesHistoryOtherDetails = ViewBindings.findChildViewById(rootView, id);
            if (salesHistoryOtherDetails == null) {
                break missingId;
            }
            id = R.id.sale_history_amount;
            View saleHistoryAmountView = ViewBindings.findChildViewById(rootView, id);
            if (saleHistoryAmountView == null) {
                break missingId;
            }
            AmountLineSaleHistoryAmountBinding saleHistoryAmount = AmountLineSaleHistoryAmountBinding.bind(saleHistoryAmountView);
            id = R.id.line_item;
            View lineItemView = ViewBindings.findChildViewById(rootView, id);
            if (lineItemView == null) {
                break missingId;
            }
            LineItemBinding lineItem = androidx.databinding.DataBindingUtil.bind(lineItemView);
            id = R.id.sale_history_payment_list;
            View saleHistoryPaymentListView = ViewBindings.findChildViewById(rootView, id);
            if (saleHistoryPaymentListView == null) {
                break missingId;
            }
            AmountLineSaleHistoryPaymentListBinding saleHistoryPaymentList = AmountLineSaleHistoryPaymentListBinding.bind(saleHistoryPaymentListView);
            id = R.id.amount_text;
            TextView amountText = ViewBindings.findChildViewById(rootView, id);
            if (amountText == null) {
                break missingId;
            }
            id = R.id.description_text;
            TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }
            id = R.id.label_text;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }
            return new AmountLineBinding((LinearLayout) rootView, toolbar, progressBar, salesItemDetailsLayout, selectListHint, header, cxDetailsLayout, salesHistoryOtherDetails, saleHistoryAmount, lineItem, saleHistoryPaymentList, amountText, descriptionText, labelText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
