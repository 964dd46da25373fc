/*
 * Maps a position in the captured list to a value. It fetches the item at that index, throwing for
 * one outside 0 to size − 1, and returns null.
 */
package com.zoho.invoice.modules.currency.kotlin.ui;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class IndexedItemGetter implements Function1 {
    public final List items;

    public IndexedItemGetter(List list) {
        this.items = list;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int index = ((Number) obj).intValue();
        this.items.get(index);
        return null;
    }
}
