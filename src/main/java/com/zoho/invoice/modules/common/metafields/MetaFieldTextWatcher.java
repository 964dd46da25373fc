/*
 * Calls the host ContactCreateFragment's onFieldChanged after every edit of a meta-field input;
 * the before and during callbacks do nothing.
 */
package com.zoho.invoice.modules.common.metafields;

import android.text.Editable;
import android.text.TextWatcher;

import com.zoho.invoice.modules.contact.create.contact.ContactCreateFragment;

public final class MetaFieldTextWatcher implements TextWatcher {
    public final MetaFieldsHelper helper;

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public MetaFieldTextWatcher(MetaFieldsHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        ContactCreateFragment contactCreateFragment = this.helper.fragment;
        // A helper without a fragment leaves edits unreported.
        if (contactCreateFragment != null) {
            contactCreateFragment.onFieldChanged();
        }
    }
}
