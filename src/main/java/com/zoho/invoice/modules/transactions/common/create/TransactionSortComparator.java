/*
 * Comparator whose sortKey picks the element type. Key 0 orders salespeople by name, key 1 orders
 * currencies by formatted name, and any other key orders pairs by their Float second value,
 * largest first. Kotlin's compareValues puts null before any value.
 */
package com.zoho.invoice.modules.transactions.common.create;

import com.zoho.invoice.model.settings.misc.SalesPerson;
import com.zoho.invoice.modules.currency.kotlin.data.network.model.CurrencyData;

import java.util.Comparator;

import kotlin.Pair;
import kotlin.comparisons.ComparisonsKt;

public final class TransactionSortComparator implements Comparator {
    public final int sortKey;

    public TransactionSortComparator(int sortKey) {
        this.sortKey = sortKey;
    }

    @Override
    public final int compare(Object a, Object b) {
        switch (sortKey) {
            case 0:
                SalesPerson p1 = (SalesPerson) a;
                SalesPerson p2 = (SalesPerson) b;
                return ComparisonsKt.compareValues(p1.getSalesperson_name(), p2.getSalesperson_name());
            case 1:
                CurrencyData currency1 = (CurrencyData) a;
                CurrencyData currency2 = (CurrencyData) b;
                return ComparisonsKt.compareValues(currency1.getCurrencyNameFormatted(), currency2.getCurrencyNameFormatted());
            default:
                Pair template1 = (Pair) a;
                Pair template2 = (Pair) b;
                // The arguments are swapped to sort descending; for example, pairs with 0.9 and
                // 0.4 put 0.9 first.
                return ComparisonsKt.compareValues((Float) template2.getSecond(), (Float) template1.getSecond());
        }
    }
}
