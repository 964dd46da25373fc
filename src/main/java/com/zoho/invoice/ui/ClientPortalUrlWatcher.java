/*
 * Keeps the portal login URL preview in step with the text being typed. Each change re-formats the
 * portal_url string with the API prefix, a domain and the current text, and writes the result to
 * loginUrlView.
 */
package com.zoho.invoice.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.zoho.erp.retail.R;
import com.zoho.finance.util.DensityUtils;
import com.zoho.invoice.util.APIUtil;

public final class ClientPortalUrlWatcher implements TextWatcher {
    public final ClientPortalActivity activity;

    public ClientPortalUrlWatcher(ClientPortalActivity activity) {
        this.activity = activity;
    }

    /**
     * Only onTextChanged does work; the before and after hooks are left empty.
     */
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // An empty or null portal domain makes the URL use the fixed domain literal below instead.
        boolean isEmpty = TextUtils.isEmpty(DensityUtils.getPortalDomain());
        ClientPortalActivity clientPortalActivity = this.activity;
        if (isEmpty) {
            clientPortalActivity.loginUrlView.setText(clientPortalActivity.getResources().getString(R.string.portal_url, APIUtil.getApiPrefix(""), "billing.example", charSequence));
        } else {
            clientPortalActivity.loginUrlView.setText(clientPortalActivity.getResources().getString(R.string.portal_url, APIUtil.getApiPrefix(""), DensityUtils.getPortalDomain(), charSequence));
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
