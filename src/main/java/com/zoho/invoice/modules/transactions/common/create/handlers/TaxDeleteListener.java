/*
 * Confirm handler that requests deletion of a TDS or TCS tax entry through the owner's API
 * controller and then shows the owner's loading state.
 */
package com.zoho.invoice.modules.transactions.common.create.handlers;

import android.content.DialogInterface;

import com.zoho.finance.clientapi.core.ApiRequestHelper;
import com.zoho.invoice.clientapi.core.ZIApiController;

import java.util.HashMap;

public final class TaxDeleteListener implements DialogInterface.OnClickListener {
    public final TdsTcsTaxController owner;
    public final String entityId;

    public TaxDeleteListener(TdsTcsTaxController owner, String entityId) {
        this.owner = owner;
        this.entityId = entityId;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        HashMap hashMap = new HashMap();
        TdsTcsTaxController owner = this.owner;
        // The entity name follows the owner's isTds flag.
        hashMap.put("entity", owner.isTds ? "tds_tax" : "tcs_tax");
        String str = entityId;
        // A null ID is sent as an empty string, both in this map and as the request's ID argument.
        hashMap.put("entity_id", str != null ? str : "");
        ZIApiController apiController = owner.apiController;
        if (apiController != null) {
            ApiRequestHelper.sendDeleteRequest(apiController, 46, str != null ? str : "", null, null, null, null, hashMap, null, 444);
        }
        // Loading is shown even when there is no controller and nothing was sent.
        owner.setLoadingVisible(true);
    }
}
