/*
 * Handles an action on the line item at a given index. It acts only when that index is the last
 * child of the line item container. In that case it turns off reordering on the presenter, shows
 * the given text view as the remove label in red, and tracks an item_reorder_click event.
 */
package com.zoho.invoice.modules.transactions.common.create;

import com.zoho.erp.retail.R;
import com.zoho.finance.util.TrackingUtils;
import com.zoho.finance.views.RobotoRegularTextView;

import app.databinding.LineItemBinding3;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RemoveLineItemAction implements Function0 {
    public final int index;
    public final BaseTransactionsFragment this$0;
    public final RobotoRegularTextView actionView;

    public RemoveLineItemAction(int index, BaseTransactionsFragment baseTransactionsFragment, RobotoRegularTextView robotoRegularTextView) {
        this.index = index;
        this.this$0 = baseTransactionsFragment;
        this.actionView = robotoRegularTextView;
    }

    @Override
    public final Object invoke() {
        BaseTransactionsFragment baseTransactionsFragment = this.this$0;
        LineItemBinding3 mViewHelper = baseTransactionsFragment.getViewHelper();
        // Without a view helper the count is 0, giving -1, which no index matches, so nothing
        // happens. With three rows the last index is 2.
        int childCount = (mViewHelper != null ? mViewHelper.lineItem.getChildCount() : 0) - 1;
        int i = this.index;
        if (i == childCount) {
            // Reordering is switched off before the label changes, so the view shows remove mode
            // while the presenter no longer allows moves.
            baseTransactionsFragment.getPresenter().reorderEnabled = false;
            BaseTransactionsFragment.setTextWithColor(baseTransactionsFragment, this.actionView, R.string.zb_remove, R.color.red_label);
            HashMap hashMap = new HashMap();
            String moduleType = baseTransactionsFragment.getPresenter().getModuleName();
            if (moduleType == null) {
                // A null module name is logged as an empty string.
                moduleType = "";
            }
            hashMap.put("module", moduleType);
            TrackingUtils.trackEventWithProperties("item_reorder_click", "transaction_line_item", hashMap);
        }
        return Unit.INSTANCE;
    }
}
