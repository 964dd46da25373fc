/*
 * Routes a choice from the categorize-transaction dialog to the screen that creates that kind of
 * record. If the chosen label has no known type, it instead shows a notice to categorize in the
 * web app. The label at the tapped position is looked up in typeIndexes. The resulting index picks
 * an entry of transaction_types_array, which is compared against the type constant strings to
 * build the Intent. Every launch goes through the activity's launchActivity.
 */
package com.zoho.invoice.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.WindowManager;

import com.zoho.erp.retail.R;
import com.zoho.finance.util.DensityUtils;
import com.zoho.finance.util.TrackingUtils;
import com.zoho.invoice.modules.common.create.CreateTransactionActivity;
import com.zoho.invoice.modules.newExpense.kotlin.presentation.common.view.ExpenseActivity;
import com.zoho.invoice.util.DialogHelper;
import com.zoho.invoice.util.InvoiceUtil;

import java.util.LinkedHashMap;

public final class CategorizeOptionClickListener implements DialogInterface.OnClickListener {
    public final MatchTransactionActivity activity;
    public final String[] labels;
    public final LinkedHashMap typeIndexes;

    public CategorizeOptionClickListener(MatchTransactionActivity activity, String[] labels, LinkedHashMap typeIndexes) {
        this.activity = activity;
        this.labels = labels;
        this.typeIndexes = typeIndexes;
    }

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		String selectedLabel = labels[which];
        // A label missing from the map yields -1, and a null mapped value also ends up in the
        // web-app branch below. For example, if typeIndexes has no entry for labels[which], index
        // is -1 and the OK dialog is shown.
        Integer index = (Integer) typeIndexes.getOrDefault(selectedLabel, -1);
		// The dialog is dismissed before branching, so it closes even when none of the type checks
		// below match.
		dialog.dismiss();
		if (index != null && index.intValue() != -1) {
			// The map's values are used as positions in this resource array, so each one must be
			// within its bounds.
			String transactionType = activity.resources.getStringArray(R.array.transaction_types_array)[index.intValue()];
            Intent intent;
            if (transactionType.equals(activity.resources.getString(R.string.constant_entity_expense))) {
                // The newer expense screen is chosen when InvoiceUtil reports a supported version.
                // That path also records a tracking event and sends a different src extra than the
                // older screen.
                if (InvoiceUtil.isVersionInSupportedSet(activity)) {
                    intent = new Intent(activity, ExpenseActivity.class);
                    TrackingUtils.trackEvent("src_banking_categorize", "expense_creation");
                    intent.putExtra("src", "from_banking_categorize");
                } else {
                    intent = new Intent(activity, CreateExpenseActivity.class);
                    intent.putExtra("src", "transactionsList");
                }
                activity.launchActivity(intent);
            } else if (transactionType.equals(activity.resources.getString(R.string.constant_transaction_type_customer_payment))) {
                intent = new Intent(activity, CreateTransactionActivity.class);
                intent.putExtra("entity", "payments_received");
                activity.launchActivity(intent);
            } else if (transactionType.equals(activity.resources.getString(R.string.constant_transaction_type_vendor_payment))) {
                intent = new Intent(activity, CreateTransactionActivity.class);
                intent.putExtra("entity", "payments_made");
                activity.launchActivity(intent);
            } else if (transactionType.equals(activity.resources.getString(R.string.constant_transaction_type_sales_without_invoices)) || transactionType.equals(activity.resources.getString(R.string.constant_transaction_type_deposit))) {
                intent = new Intent(activity, SalesWithoutInvoiceActivity.class);
                // Sales without invoices and deposits share one screen; isOtherDeposit is true
                // only for the deposit type.
                intent.putExtra("isOtherDeposit", transactionType.equals(activity.resources.getString(R.string.constant_transaction_type_deposit)));
                intent.putExtra("autoPopulateAccounts", activity.autoPopulateAccounts);
                activity.launchActivity(intent);
            } else if (transactionType.equals(activity.resources.getString(R.string.constant_transaction_type_deposit_to_from_account))) {
                intent = new Intent(activity, TransferToFromAnotherAccountActivity.class);
                // The flag is inverted, so a money-in transaction opens the transfer screen with
                // isMoneyOut false.
                intent.putExtra("isMoneyOut", !activity.isMoneyIn);
                intent.putExtra("autoPopulateAccounts", activity.autoPopulateAccounts);
                activity.launchActivity(intent);
            }
		} else {
			Dialog alertDialog = DialogHelper.createOkDialog(activity, activity.resources.getString(R.string.categorize_using_webapp, DensityUtils.getWebAppUrl(activity, null)));
			// Dismissing the notice runs the activity's own dismissListener.
			alertDialog.setOnDismissListener(activity.dismissListener);
			try {
				alertDialog.show();
			} catch (WindowManager.BadTokenException e) {
				// The activity window is no longer valid; the dialog is skipped.
			}
		}
	}
}
