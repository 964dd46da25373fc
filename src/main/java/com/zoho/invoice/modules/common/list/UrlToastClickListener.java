/*
 * Click listener that shows the stored URL string as a toast on the list fragment's activity.
 */
package com.zoho.invoice.modules.common.list;

import android.view.View;

import com.zoho.invoice.base.BaseActivity;
import com.zoho.invoice.util.InvoiceUtil;

public final class UrlToastClickListener implements View.OnClickListener {
    public final ListFragment fragment;
    public final String url;

    public UrlToastClickListener(ListFragment listFragment, String str) {
        this.fragment = listFragment;
        this.url = str;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        InvoiceUtil invoiceUtil = InvoiceUtil.INSTANCE;
        // The activity is looked up at click time rather than at construction, so the fragment's
        // current host is used.
        BaseActivity mActivity = this.fragment.getMActivity();
        String str = this.url;
        invoiceUtil.getClass();
        InvoiceUtil.showToast(mActivity, str);
    }
}
