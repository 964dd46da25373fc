/*
 * Vetoes a reporting-method change on the manual journal form when it clashes with the journal's
 * accounts. If any line item posts to a journal account marked payable or receivable, choosing
 * cash or accrual and cash shows an error bottom sheet and puts the previous selection back.
 * Otherwise the new checked ID is remembered in lastSelectedIndex.
 */
package com.zoho.invoice.ui;

import android.os.Bundle;
import android.widget.RadioGroup;

import com.zoho.books.clientapi.manual_journals.ManualJournalsSettings;
import com.zoho.erp.retail.R;
import com.zoho.invoice.model.items.LineItem;
import com.zoho.invoice.model.settings.misc.ExpenseCategory;
import com.zoho.invoice.model.transaction.Details;
import com.zoho.invoice.modules.transactions.common.details.ErrorDisplayBottomSheetFragment;

import java.util.Iterator;

public final class ManualJournalsReportingMethodListener implements RadioGroup.OnCheckedChangeListener {
    public final CreateManualJournalsActivity activity;

    public ManualJournalsReportingMethodListener(CreateManualJournalsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int i) {
        int i2 = CreateManualJournalsActivity.DEFAULT_VALUE;
        CreateManualJournalsActivity createManualJournalsActivity = this.activity;
        // Any checked ID other than the two accrual buttons, including no button checked, maps to
        // "cash".
        String reporting_method = createManualJournalsActivity.reportingMethodGroup.getCheckedRadioButtonId() == R.id.accrual_and_cash
                ? "accrual_and_cash"
                : (createManualJournalsActivity.reportingMethodGroup.getCheckedRadioButtonId() == R.id.accrual_only ? "accrual" : "cash");
        boolean isValid = true;
        Details details = createManualJournalsActivity.journalDetails;
        // With no journal details, no line items, or no journal accounts in settings, the check is
        // skipped and the change is accepted.
        if (details != null && details.getLine_items() != null && !createManualJournalsActivity.journalDetails.getLine_items().isEmpty()) {
            ManualJournalsSettings manualJournalsSettings = createManualJournalsActivity.settings;
            if (manualJournalsSettings != null && manualJournalsSettings.getJournalAccounts() != null && !createManualJournalsActivity.settings.getJournalAccounts().isEmpty()) {
                boolean isValid2 = false;
                // Stops at the first line item whose account matches a journal account flagged
                // payable or receivable; for example, items on accounts A and B, with B marked
                // receivable, set isValid2 at B.
                for (LineItem lineItem : createManualJournalsActivity.journalDetails.getLine_items()) {
                    String account_id = lineItem.getAccount_id();
                    Iterator<ExpenseCategory> it = createManualJournalsActivity.settings.getJournalAccounts().iterator();
                    while (true) {
                        if (it.hasNext()) {
                            ExpenseCategory expenseCategory = it.next();
                            if (expenseCategory.getAccount_id() != null && expenseCategory.getAccount_id().equals(account_id) && (expenseCategory.isAccountsPayable() || expenseCategory.isAccountsReceivable())) {
                                isValid2 = true;
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                    if (isValid2) {
                        break;
                    }
                }
                // An "accrual" choice always passes, even with a payable or receivable account.
                if (isValid2 && (reporting_method.equals("cash") || reporting_method.equals("accrual_and_cash"))) {
                    // The message names the rejected method, using either the accrual-and-cash
                    // label or the cash-only label.
                    String message = createManualJournalsActivity.getString(R.string.zb_android_manual_journals_reporting_method_error_message,
                            createManualJournalsActivity.getString(reporting_method.equals("accrual_and_cash")
                                    ? R.string.zb_android_manual_journals_accrual_and_cash
                                    : R.string.zb_android_manual_journals_cash_only));
                    Bundle bundle = new Bundle();
                    bundle.putString("bottomsheet_title_text",
                            createManualJournalsActivity.getString(R.string.zb_android_manual_journals_reporting_method_error_title));
                    bundle.putString("bottom_sheet_error_message", message);
                    ErrorDisplayBottomSheetFragment errorBottomSheet = new ErrorDisplayBottomSheetFragment();
                    errorBottomSheet.setArguments(bundle);
                    errorBottomSheet.show(createManualJournalsActivity.getSupportFragmentManager(), "");
                    isValid = false;
                }
            }
        }
        // Only an accepted choice updates lastSelectedIndex, so it keeps the last valid button ID
        // across rejections.
        if (isValid) {
            createManualJournalsActivity.lastSelectedIndex = i;
            return;
        }
        // The listener is detached while the old button is re-checked; otherwise check() would
        // call this method again.
        createManualJournalsActivity.reportingMethodGroup.setOnCheckedChangeListener(null);
        int i3 = createManualJournalsActivity.lastSelectedIndex;
        // When lastSelectedIndex is -1, nothing is restored and the rejected button stays checked.
        if (i3 != -1) {
            createManualJournalsActivity.reportingMethodGroup.check(i3);
        }
        // Reattaching this same instance keeps later changes validated.
        createManualJournalsActivity.reportingMethodGroup.setOnCheckedChangeListener(this);
    }
}
