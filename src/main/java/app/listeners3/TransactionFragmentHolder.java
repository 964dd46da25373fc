/*
 * Holds one transaction fragment reference, set once in the constructor and exposed as a final
 * public field.
 */
package app.listeners3;

import com.zoho.invoice.modules.transactions.common.create.BaseTransactionsFragment;

public final class TransactionFragmentHolder {
    public final BaseTransactionsFragment fragment;

    public TransactionFragmentHolder(BaseTransactionsFragment baseTransactionsFragment) {
        this.fragment = baseTransactionsFragment;
    }
}
