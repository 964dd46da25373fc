/*
 * When the view is clicked, tells the host's field coupler that the option at a fixed position
 * changed to the stored value. A null value is reported as an empty string.
 */
package com.zoho.finance.util;

import android.view.View;

public final class ItemSelectClickListener implements View.OnClickListener {
    public final CustomFieldHelper $host;
    public final int $position;
    public final String $value;

    public ItemSelectClickListener(final CustomFieldHelper host, final String value, final int position) {
        this.$host = host;
        this.$value = value;
        this.$position = position;
    }

    @Override
    public final void onClick(View view) {
        CustomFieldHelper.CustomFieldCoupler listener = this.$host.getFieldCoupler();
        String value = this.$value;

        listener.onOptionChanged(this.$position, value == null ? "" : value);
    }
}
