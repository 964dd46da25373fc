/*
 * Static helpers that read Serializable values from a Bundle through the typed getSerializable
 * overload, which yields null when the key is absent or holds another type.
 */
package com.zoho.invoice.modules.transactions.common.create;

import android.os.Bundle;

import com.zoho.invoice.model.transaction.Details;
import com.zoho.invoice.model.transaction.QRCodeDetails;

import java.io.Serializable;

public final class BundleDetailsReader {
    public static Serializable getSerializableDetails(Bundle bundle, String str) {
        return bundle.getSerializable(str, Details.class);
    }

    public static void readQrCodeDetails(Bundle bundle) {
        bundle.getSerializable("qrCodeDetails", QRCodeDetails.class);
    }
}
