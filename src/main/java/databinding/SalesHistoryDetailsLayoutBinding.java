/*
 * Binds the sales history details screen: a RelativeLayout root holding a scroll container, a hint
 * text and eight includes. Six of the includes are sections, among them
 * SalesHistoryCustomerBinding and SalesHistoryAmountBinding above, and two are a toolbar and a
 * progress bar. bind walks ten ids in order; for each include it finds the include's root and
 * calls that class's bind. A missing view inside a section therefore surfaces as that section's
 * own exception. The constructor then looks up three more text views with findViewById over the
 * whole tree.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.databinding.ProgressBarBinding;
import app.databinding.ToolbarBinding;
import com.google.android.material.card.MaterialCardView;
import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.finance.views.insets.InsetAwareNestedScrollView;

/**
 * View binding for res/layout/sales_history_details_layout.xml.
 */
public final class SalesHistoryDetailsLayoutBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final SalesHistoryCustomerBinding cxDetailsLayout;

    @NonNull
    public final SalesHistoryHeaderBinding header;

    @NonNull
    public final SalesHistoryItemsBinding lineItem;

    @NonNull
    public final ProgressBarBinding progressBar;

    @NonNull
    public final SalesHistoryAmountBinding saleHistoryAmount;

    @NonNull
    public final SalesHistoryPaymentListBinding saleHistoryPaymentList;

    @NonNull
    public final SalesHistoryOtherDetailsBinding salesHistoryOtherDetails;

    @NonNull
    public final InsetAwareNestedScrollView salesItemDetailsLayout;

    @NonNull
    public final RobotoRegularTextView selectListHint;

    @NonNull
    public final ToolbarBinding toolbar;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final TextView labelText;

    /**
     * The eleven parameters all come from bind's checked lookups; the three text fields after them
     * are filled from the root's subtree.
     */
    public SalesHistoryDetailsLayoutBinding(@NonNull RelativeLayout rootView, @NonNull SalesHistoryCustomerBinding cxDetailsLayout, @NonNull SalesHistoryHeaderBinding header, @NonNull SalesHistoryItemsBinding lineItem, @NonNull ProgressBarBinding progressBar, @NonNull SalesHistoryAmountBinding saleHistoryAmount, @NonNull SalesHistoryPaymentListBinding saleHistoryPaymentList, @NonNull SalesHistoryOtherDetailsBinding salesHistoryOtherDetails, @NonNull InsetAwareNestedScrollView salesItemDetailsLayout, @NonNull RobotoRegularTextView selectListHint, @NonNull ToolbarBinding toolbar) {
        this.rootView = rootView;
        this.cxDetailsLayout = cxDetailsLayout;
        this.header = header;
        this.lineItem = lineItem;
        this.progressBar = progressBar;
        this.saleHistoryAmount = saleHistoryAmount;
        this.saleHistoryPaymentList = saleHistoryPaymentList;
        this.salesHistoryOtherDetails = salesHistoryOtherDetails;
        this.salesItemDetailsLayout = salesItemDetailsLayout;
        this.selectListHint = selectListHint;
        this.toolbar = toolbar;
        // findViewById searches the root and every descendant, so these views may come from inside
        // any section; their ids are not among those bind verifies.
        this.amountText = rootView.findViewById(R.id.amount_text);
        this.descriptionText = rootView.findViewById(R.id.description_text);
        this.labelText = rootView.findViewById(R.id.label_text);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SalesHistoryDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SalesHistoryDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is this layout's RelativeLayout root, which
        // bind casts; attaching happens in the next step.
        View root = inflater.inflate(R.layout.sales_history_details_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static SalesHistoryDetailsLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before searching, and a null result breaks out with id unchanged, so
        // the throw below names exactly the first absent top-level id in the order written.
        missingId: {
            id = R.id.cx_details_layout;
            View cxDetailsLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (cxDetailsLayoutView == null) {
                break missingId;
            }
            // Each nested bind runs right after its include is found, so a section's inner failure
            // is thrown before later top-level ids are checked. If the header include is missing
            // and a view inside cx_details_layout is also absent, the customer section's error is
            // the one raised.
            SalesHistoryCustomerBinding cxDetailsLayout = SalesHistoryCustomerBinding.bind(cxDetailsLayoutView);
            id = R.id.header;
            View headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }
            SalesHistoryHeaderBinding header = SalesHistoryHeaderBinding.bind(headerView);
            id = R.id.line_item;
            View lineItemView = ViewBindings.findChildViewById(rootView, id);
            if (lineItemView == null) {
                break missingId;
            }
            SalesHistoryItemsBinding lineItem = SalesHistoryItemsBinding.bind(lineItemView);
            id = R.id.progress_bar;
            View progressBarView = ViewBindings.findChildViewById(rootView, id);
            if (progressBarView == null) {
                break missingId;
            }
            ProgressBarBinding progressBar = ProgressBarBinding.bind(progressBarView);
            id = R.id.sale_history_amount;
            View saleHistoryAmountView = ViewBindings.findChildViewById(rootView, id);
            if (saleHistoryAmountView == null) {
                break missingId;
            }
            SalesHistoryAmountBinding saleHistoryAmount = SalesHistoryAmountBinding.bind(saleHistoryAmountView);
            id = R.id.sale_history_payment_list;
            View saleHistoryPaymentListView = ViewBindings.findChildViewById(rootView, id);
            if (saleHistoryPaymentListView == null) {
                break missingId;
            }
            SalesHistoryPaymentListBinding saleHistoryPaymentList = SalesHistoryPaymentListBinding.bind(saleHistoryPaymentListView);
            id = R.id.sales_history_other_details;
            View salesHistoryOtherDetailsView = ViewBindings.findChildViewById(rootView, id);
            if (salesHistoryOtherDetailsView == null) {
                break missingId;
            }
            SalesHistoryOtherDetailsBinding salesHistoryOtherDetails = SalesHistoryOtherDetailsBinding.bind(salesHistoryOtherDetailsView);
            id = R.id.sales_item_details_layout;
            // This is a plain widget rather than an include, so it is stored directly without a
            // nested binding.
            InsetAwareNestedScrollView salesItemDetailsLayout = ViewBindings.findChildViewById(rootView, id);
            if (salesItemDetailsLayout == null) {
                break missingId;
            }
            id = R.id.select_list_hint;
            RobotoRegularTextView selectListHint = ViewBindings.findChildViewById(rootView, id);
            if (selectListHint == null) {
                break missingId;
            }
            id = R.id.toolbar;
            View toolbarView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarView == null) {
                break missingId;
            }
            // The toolbar here is bound with ToolbarBinding, whereas the item list screen uses
            // ToolbarBinding3.
            ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);
            // Reached only when all ten lookups and the eight nested binds succeed; the root must
            // be a RelativeLayout.
            return new SalesHistoryDetailsLayoutBinding((RelativeLayout) rootView, cxDetailsLayout, header, lineItem, progressBar, saleHistoryAmount, saleHistoryPaymentList, salesHistoryOtherDetails, salesItemDetailsLayout, selectListHint, toolbar);
        }
        // Reached on the first null top-level lookup. Failures inside a section are thrown by that
        // section's bind instead and never reach here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
