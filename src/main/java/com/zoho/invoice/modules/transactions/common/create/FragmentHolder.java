/*
 * Holds a reference to one transaction fragment in a final field and nothing else.
 */
package com.zoho.invoice.modules.transactions.common.create;

public final class FragmentHolder {
    public final BaseTransactionsFragment fragment;

    public FragmentHolder(BaseTransactionsFragment fragment) {
        this.fragment = fragment;
    }
}
