/*
 * Typed reads of two bundle entries, the on-the-fly tax information and the address. Both use the
 * API 33 getSerializable overload, which returns null when the key is missing.
 */
package com.zoho.invoice.modules.transactions.common.create.lineItem;

import android.os.Bundle;

import com.zoho.invoice.model.items.TaxInformation;
import com.zoho.invoice.model.settings.misc.Address;

import java.io.Serializable;

public final class BundleTaxAddressHelper {
    public static Serializable getOnTheFlyTaxInformation(Bundle bundle) {
        return bundle.getSerializable("on_the_fly_tax_information", TaxInformation.class);
    }

    public static Serializable getAddress(Bundle bundle) {
        return bundle.getSerializable("address", Address.class);
    }
}
