/*
 * Dialog click listener that passes its stored option type to the fragment's handleAction with
 * true as the second argument. It ignores which button was pressed.
 */
package com.zoho.invoice.modules.transactions.common.details;

import android.content.DialogInterface;

public final class DetailsOptionClickListener implements DialogInterface.OnClickListener {
    public final DetailsFragment fragment;
    public final int optionType;

    public DetailsOptionClickListener(DetailsFragment detailsFragment, int i) {
        this.fragment = detailsFragment;
        this.optionType = i;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.fragment.handleAction(this.optionType, true);
    }
}
