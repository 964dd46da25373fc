/*
 * Callback that acts only when its position equals the index of the last child in the fragment's
 * line-item container. In that case it re-enables reordering on the presenter, relabels the text
 * view as reorder in link blue, and logs an "item_remove_click" tracking event tagged with the
 * module name.
 */
package com.zoho.invoice.modules.transactions.common.create;

import com.zoho.erp.retail.R;
import com.zoho.finance.util.TrackingUtils;
import com.zoho.finance.views.RobotoRegularTextView;

import app.databinding.LineItemBinding3;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RemoveItemAction implements Function0 {
    public final int position;
    public final BaseTransactionsFragment fragment;
    public final RobotoRegularTextView textView;

    public RemoveItemAction(int position, BaseTransactionsFragment fragment, RobotoRegularTextView textView) {
        this.position = position;
        this.fragment = fragment;
        this.textView = textView;
    }

    @Override
    public final Object invoke() {
        BaseTransactionsFragment fragment = this.fragment;
        LineItemBinding3 viewHelper = fragment.getViewHelper();
        // The last index is the child count minus one; for example, three rows give 2. With no
        // view helper the count is taken as 0, giving -1, which no real position matches.
        int childCount = (viewHelper != null ? viewHelper.lineItem.getChildCount() : 0) - 1;
        if (position == childCount) {
            fragment.getPresenter().reorderEnabled = true;
            BaseTransactionsFragment.setTextWithColor(fragment, textView, R.string.zb_reorder, R.color.zb_link_blue);
            HashMap hashMap = new HashMap();
            String module = fragment.getPresenter().getModuleName();
            // A null module name is sent as an empty string.
            hashMap.put("module", module != null ? module : "");
            TrackingUtils.trackEventWithProperties("item_remove_click", "transaction_line_item", hashMap);
        }
        return Unit.INSTANCE;
    }
}
