/*
 * Function1 that turns a list index into a key: it looks up the item at that index and hands it to
 * the TransformCallback.
 */
package com.zoho.invoice.modules.currency.kotlin.ui;

import java.util.List;

import app.dispatch.TransformCallback;

import kotlin.jvm.functions.Function1;

public final class IndexedItemMapper implements Function1 {
    public final TransformCallback getKey;
    public final List items;

    public IndexedItemMapper(TransformCallback transformCallback, List list) {
        this.getKey = transformCallback;
        this.items = list;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Any Number is accepted and truncated by intValue; for example, 2.7 reads item 2. An
        // index outside the list fails in get.
        int index = ((Number) obj).intValue();
        Object item = this.items.get(index);
        return this.getKey.invoke(item);
    }
}
