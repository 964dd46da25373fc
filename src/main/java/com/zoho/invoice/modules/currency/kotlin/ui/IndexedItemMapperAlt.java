/*
 * Function1 mapping an index to a key by looking up the list item and passing it to the
 * MappingFunction1.
 */
package com.zoho.invoice.modules.currency.kotlin.ui;

import java.util.List;

import app.dispatch.MappingFunction1;

import kotlin.jvm.functions.Function1;

public final class IndexedItemMapperAlt implements Function1 {
    public final MappingFunction1 getKey;
    public final List items;

    public IndexedItemMapperAlt(MappingFunction1 mappingFunction1, List list) {
        this.getKey = mappingFunction1;
        this.items = list;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // intValue truncates non-integer numbers, for example 1.9 reads item 1. An out-of-range
        // index fails in get.
        int index = ((Number) obj).intValue();
        Object item = this.items.get(index);
        return this.getKey.invoke(item);
    }
}
