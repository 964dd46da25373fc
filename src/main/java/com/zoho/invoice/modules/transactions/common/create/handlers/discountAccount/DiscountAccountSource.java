/*
 * Read-only access to discount settings: on/off and percentage flags, plus a nullable account
 * name, account list and untyped entry list.
 */
package com.zoho.invoice.modules.transactions.common.create.handlers.discountAccount;

import com.zoho.invoice.model.common.Account;

import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;

public interface DiscountAccountSource {
    @Nullable
    String getAccountName();

    @Nullable
    ArrayList<Account> getAccounts();

    @Nullable
    ArrayList getEntries();

    boolean isDiscountEnabled();

    boolean isPercentageDiscount();
}
