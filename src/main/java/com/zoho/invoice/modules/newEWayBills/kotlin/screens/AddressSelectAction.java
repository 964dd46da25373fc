/*
 * A no-argument action that opens the new-address bottom sheet for the captured context, address
 * and text. It returns Unit so it can serve as a Kotlin Function0 callback.
 */
package com.zoho.invoice.modules.newEWayBills.kotlin.screens;

import android.content.Context;

import com.zoho.invoice.address.dataclass.AddressCache;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AddressSelectAction implements Function0 {
    public final Context context;
    public final AddressCache address;
    public final String text;

    public AddressSelectAction(Context context, AddressCache address, String text) {
        this.context = context;
        this.address = address;
        this.text = text;
    }

    @Override
    public final Object invoke() {
        EWayBillPartAScreenKt.showNewAddressBottomSheet(this.context, this.address, this.text);
        return Unit.INSTANCE;
    }
}
