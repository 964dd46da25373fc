package com.zoho.finance.core.ui.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The search bar's clear button: hands an empty query to the search function, which clears the
 * search. Kind 0 is the only kind its callers build.
 */
public final class ClearSearchAction implements Function0 {
    public final Function1 onSearch;
    public final int kind;

    public ClearSearchAction(Function1 onSearch, int kind) {
        this.onSearch = onSearch;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.onSearch.invoke("");
        return Unit.INSTANCE;
    }
}
