/*
 * Reads typed Serializable values from a Bundle: the retained tax rate under the fixed key
 * retain_tax_rate, and a customer under a key the caller supplies. Both use the class-checked
 * getSerializable overload, which needs API level 33.
 */
package cart.ui;

import android.os.Bundle;

import com.zoho.invoice.modules.newTax.kotlin.domain.model.RetainedTaxRates;

import common.data.model.customer.RetailCustomer;

import java.io.Serializable;

public final class BundleSerializables {

    public static Serializable getRetainedTaxRate(Bundle bundle) {
        return bundle.getSerializable("retain_tax_rate", RetainedTaxRates.class);
    }

    public static Serializable getCustomer(Bundle bundle, String key) {
        return bundle.getSerializable(key, RetailCustomer.class);
    }
}
