/*
 * Static helpers that read typed serializable arguments from a Bundle by fixed key.
 */
package com.zoho.invoice.modules.common.list;

import android.os.Bundle;

import com.zoho.invoice.model.payments.PaymentDetails;

import java.io.Serializable;
import java.util.ArrayList;

public final class ListBundleArgs {
    /**
     * Bundle returns null when the key is missing or holds another type. Only ArrayList is
     * checked, not its element type.
     */
    public static Serializable getListMoreFilter(Bundle bundle) {
        return bundle.getSerializable("list_more_filter", ArrayList.class);
    }

    public static Serializable getLineItemList(Bundle bundle) {
        return bundle.getSerializable("line_item_list", ArrayList.class);
    }

    public static Serializable getPayments(Bundle bundle) {
        return bundle.getSerializable("payments", PaymentDetails.class);
    }
}
