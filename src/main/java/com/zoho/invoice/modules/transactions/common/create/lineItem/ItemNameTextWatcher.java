/*
 * After each edit of the watched field, compares the whole text with the HsnSacCodes list. An
 * exact match on a fragment with extended tax options checks the enabled radio and shows the
 * details view. Anything else checks the disabled radio and hides that view. Only afterTextChanged
 * acts; the other two callbacks are empty.
 */
package com.zoho.invoice.modules.transactions.common.create.lineItem;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import app.databinding.AddLineItemBinding2;

import com.zoho.invoice.util.HsnSacCodes;
import com.zoho.invoice.util.StringUtils;

public final class ItemNameTextWatcher implements TextWatcher {
    public final AddLineItemFragment fragment;

    public ItemNameTextWatcher(AddLineItemFragment addLineItemFragment) {
        this.fragment = addLineItemFragment;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        String str;
        if (editable != null) {
            str = editable.toString();
        } else {
            str = null;
        }
        // Null and empty text both become "", so the lookup below never receives null.
        if (!StringUtils.isNotEmpty(str)) {
            str = null;
        }
        if (str == null) {
            str = "";
        }
        // contains needs the whole text to equal a code, so a prefix of a code typed so far
        // selects the disabled state.
        boolean contains = HsnSacCodes.getCodes().contains(str);
        AddLineItemFragment addLineItemFragment = this.fragment;
        // Both conditions are needed; a matching code without extended tax options still falls
        // through to the disabled path.
        if (contains && addLineItemFragment.hasExtendedTaxOptions()) {
            AddLineItemBinding2 binding3 = addLineItemFragment.getBinding();
            if (binding3 != null) {
                binding3.enabledRadio.setChecked(true);
            }
            AddLineItemBinding2 binding4 = addLineItemFragment.getBinding();
            if (binding4 != null) {
                binding4.detailsView.setVisibility(View.VISIBLE);
                return;
            }
            return;
        }
        // The binding is fetched again and null-checked for each use, so a missing binding
        // silently skips each update.
        AddLineItemBinding2 binding5 = addLineItemFragment.getBinding();
        if (binding5 != null) {
            binding5.disabledRadio.setChecked(true);
        }
        AddLineItemBinding2 binding6 = addLineItemFragment.getBinding();
        if (binding6 != null) {
            binding6.detailsView.setVisibility(View.GONE);
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
