/*
 * Click listener with an empty onClick, so a click on its view has no effect.
 */
package com.zoho.invoice.modules.transactions.common.create;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
    }
}
