/*
 * When the view is clicked, reports the stored value for a fixed position to the host's field
 * coupler as a value update, with the flag set to true.
 */
package com.zoho.finance.util;

import android.view.View;

public final class ItemActionClickListener implements View.OnClickListener {
    public final CustomFieldHelper $host;
    public final int $position;
    public final String $value;

    public ItemActionClickListener(final CustomFieldHelper host, final String value, final int position) {
        this.$host = host;
        this.$value = value;
        this.$position = position;
    }

    @Override
    public final void onClick(View view) {
        CustomFieldHelper.CustomFieldCoupler listener = this.$host.getFieldCoupler();
        String value = this.$value;

        // A null value is sent as an empty string.
        listener.onValueUpdated(this.$position, value == null ? "" : value, true);
    }
}
