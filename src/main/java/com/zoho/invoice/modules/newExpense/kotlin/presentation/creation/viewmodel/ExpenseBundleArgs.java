/*
 * Reads two Bundle entries, "currency" as CurrencyData and "contacts_reporting_tag" as an
 * ArrayList, each null when its key is absent.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel;

import android.os.Bundle;

import com.zoho.invoice.modules.currency.kotlin.data.network.model.CurrencyData;

import java.io.Serializable;
import java.util.ArrayList;

public final class ExpenseBundleArgs {
    public static Serializable readCurrencyArg(Bundle bundle) {
        return bundle.getSerializable("currency", CurrencyData.class);
    }

    /**
     * Only the list class is checked, not its elements.
     */
    public static Serializable readContactsReportingTagArg(Bundle bundle) {
        return bundle.getSerializable("contacts_reporting_tag", ArrayList.class);
    }
}
