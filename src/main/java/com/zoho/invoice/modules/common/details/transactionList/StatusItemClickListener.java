package com.zoho.invoice.modules.common.details.transactionList;

import android.view.View;

/**
 * Stores the tapped status on the picker and then applies it.
 */
public final class StatusItemClickListener implements View.OnClickListener {
    public final StatusPicker owner;
    public final int position;

    public StatusItemClickListener(StatusPicker item, int i) {
        this.owner = item;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        StatusPicker statusPicker = this.owner;
        String display_name = statusPicker.statuses.get(this.position).getDisplay_name();
        // A null display name is stored as an empty string, so selectedName never becomes null.
        if (display_name == null) {
            display_name = "";
        }
        statusPicker.selectedName = display_name;
        statusPicker.selectedIndex = this.position;
        // Name and position are set before the rows are rebuilt, so the rebuild marks the new
        // selection.
        statusPicker.populateStatusList();
    }
}
