/*
 * Adapts an item handler into an index handler: it looks up the index in the captured list and
 * passes that element on.
 */
package com.zoho.invoice.modules.currency.kotlin.ui;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class IndexedItemClickHandler implements Function1 {
    public final Function1 itemHandler;
    public final List items;

    public IndexedItemClickHandler(Function1 itemHandler, List items) {
        this.itemHandler = itemHandler;
        this.items = items;
    }

    @Override
    public final Object invoke(Object obj) {
        int intValue = ((Number) obj).intValue();
        // An index outside the list makes List.get throw IndexOutOfBoundsException.
        return this.itemHandler.invoke(this.items.get(intValue));
    }
}
