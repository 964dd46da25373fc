/*
 * Reads the "bank_transaction" Bundle entry as a BankTransaction, giving null when the key is
 * absent; callers receive it typed as Serializable.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel;

import android.os.Bundle;

import com.zoho.books.clientapi.Banking.BankTransaction;

import java.io.Serializable;

public final class BankTransactionBundleArg {
    public static Serializable readBankTransactionArg(Bundle bundle) {
        return bundle.getSerializable("bank_transaction", BankTransaction.class);
    }
}
