/*
 * Matches an Account against the account id of the activity's current line item, for use wherever
 * a Predicate filters accounts.
 */
package com.zoho.invoice.ui;

import com.zoho.invoice.model.common.Account;

import java.util.Objects;
import java.util.function.Predicate;

public final class AccountIdMatchPredicate implements Predicate {

    public final CreateExpenseActivity activity;

    public AccountIdMatchPredicate(CreateExpenseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean test(Object o) {
        final Account account = (Account) o;
        // Objects.equals treats two null ids as a match.
        return Objects.equals(account.getAccount_id(), activity.lineItem.getAccount_id());
    }
}
