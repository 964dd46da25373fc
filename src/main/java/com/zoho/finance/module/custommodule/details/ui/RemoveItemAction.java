/*
 * Click action that removes one tag from a list and reports the resulting list through the
 * callback.
 */
package com.zoho.finance.module.custommodule.details.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class RemoveItemAction implements Function0 {
    public final Function1 $onRemove;
    public final List $items;
    public final String $tag;

    public RemoveItemAction(Function1 onRemove, List items, String tag) {
        this.$onRemove = onRemove;
        this.$items = items;
        this.$tag = tag;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        String str = this.$tag;
        // minus builds a new list without only the first match and leaves items unchanged. For
        // example, [a, b, a] minus a gives [b, a], and a missing tag gives an equal copy.
        List list = CollectionsKt.minus((Iterable) this.$items, str);
        this.$onRemove.invoke(list);
        return Unit.INSTANCE;
    }
}
