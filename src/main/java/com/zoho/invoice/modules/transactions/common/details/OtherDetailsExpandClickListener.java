package com.zoho.invoice.modules.transactions.common.details;

import android.view.View;

import app.databinding.InventoryDetailsBinding;

public final class OtherDetailsExpandClickListener implements View.OnClickListener {
    public final OtherDetailsFragment fragment;
    public final String title;
    public final String key;

    public OtherDetailsExpandClickListener(OtherDetailsFragment otherDetailsFragment, String str, String str2) {
        this.fragment = otherDetailsFragment;
        this.title = str;
        this.key = str2;
    }

    @Override
    public final void onClick(View view) {
        InventoryDetailsBinding inventoryDetailsBinding = this.fragment.addressBinding;
        // Expand when the section is currently hidden (View.GONE)
        boolean z = inventoryDetailsBinding != null && inventoryDetailsBinding.contentLayout.getVisibility() == 8;
        // With no binding, expand is false. A visible or invisible layout also gives false, so
        // only a gone layout expands.
        OtherDetailsFragment.toggleAddressSection(this.fragment, this.title, this.key, z);
    }
}
