/*
 * On long press, opens the fragment's full-text display for the text fixed at construction,
 * anchored at the binding's title view; null or empty text shows nothing.
 */
package com.zoho.invoice.modules.transactions.common.create.lineItem;

import android.view.View;

import app.databinding.TaxCategoryBinding;

import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.invoice.util.StringUtils;

public final class LongClickTextListener implements View.OnLongClickListener {
    public final AddLineItemFragment fragment;
    public final String text;
    public final TaxCategoryBinding viewBinding;

    public LongClickTextListener(String str, AddLineItemFragment addLineItemFragment, TaxCategoryBinding taxCategoryBinding) {
        this.text = str;
        this.fragment = addLineItemFragment;
        this.viewBinding = taxCategoryBinding;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        String str = this.text;
        if (StringUtils.isNotEmpty(str)) {
            RobotoRegularTextView robotoRegularTextView = this.viewBinding.titleView;
            this.fragment.showFullText(robotoRegularTextView, str);
        }
        // The press is reported as consumed even when nothing is shown, so no normal click or
        // context menu follows it.
        return true;
    }
}
