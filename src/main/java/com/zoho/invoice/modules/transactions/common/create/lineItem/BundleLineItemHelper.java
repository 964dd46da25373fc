/*
 * Reads a LineItem stored under the caller's key using the class-checked getSerializable, which
 * requires API 33 or later.
 */
package com.zoho.invoice.modules.transactions.common.create.lineItem;

import android.os.Bundle;

import com.zoho.invoice.model.items.LineItem;

import java.io.Serializable;

public final class BundleLineItemHelper {
    public static Serializable getLineItem(Bundle bundle, String str) {
        return bundle.getSerializable(str, LineItem.class);
    }
}
