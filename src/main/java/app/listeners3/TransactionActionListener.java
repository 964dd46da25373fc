/*
 * One click listener serves two buttons on the transaction screen, and the action code passed at
 * construction picks which. Action 0 copies the partial payments checkbox onto the presenter's
 * transaction details and then rebuilds the payment gateways. Every other code turns the
 * presenter's bank accounts into spinner entries and shows them in a bottom sheet. The fragment is
 * kept as a field, so each click reads the current presenter and binding.
 */
package app.listeners3;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import com.zoho.erp.retail.R;
import com.zoho.invoice.handler.spinner.CommonSpinnerBottomSheet;
import com.zoho.invoice.model.common.BankAccount;
import com.zoho.invoice.model.common.CommonSpinnerObj;
import com.zoho.invoice.model.transaction.Details;
import com.zoho.invoice.modules.transactions.common.create.BaseTransactionsFragment;

import java.util.ArrayList;

import app.constants.AppConstants;
import app.databinding.TransactionPaymentGatewaysBinding;
import kotlin.collections.CollectionsKt;

public final class TransactionActionListener implements View.OnClickListener {

    /**
     * 0 selects the partial payments branch, and any other value opens the bank account sheet.
     */
    public final int action;
    public final CreateTransactionFragment fragment;

    public TransactionActionListener(CreateTransactionFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0: {
                // Stores the partial payments toggle state on the transaction.
                BaseTransactionsFragment baseFragment = this.fragment;
                Details details = baseFragment.getPresenter().getTransactionDetails();
                if (details != null) {
                    TransactionPaymentGatewaysBinding binding = baseFragment.getCvView();
                    // Defaults to false, so a missing binding, a missing checkbox or an unchecked
                    // one all store false.
                    boolean allowPartialPayments = false;
                    if (binding != null) {
                        CompoundButton toggle = binding.partialPaymentsCheckbox;
                        if (toggle != null && toggle.isChecked()) {
                            allowPartialPayments = true;
                        }
                    }
                    details.setAllow_partial_payments(allowPartialPayments);
                }
                // Runs even when there are no transaction details, so the gateways are refreshed
                // on every click.
                baseFragment.populatePaymentGateways();
                return;
            }
            default: {
                // Opens the bank account picker.
                CreateTransactionFragment createFragment = this.fragment;
                Iterable<BankAccount> bankAccounts = createFragment.getPresenter().getBankAccounts();
                ArrayList<CommonSpinnerObj> list;
                if (bankAccounts != null) {
                    // collectionSizeOrDefault sizes the list to the account count when the
                    // iterable is a Collection, and to 10 otherwise.
                    list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(bankAccounts, 10));
                    for (BankAccount account : bankAccounts) {
                        CommonSpinnerObj obj = new CommonSpinnerObj();
                        String id = account.getAccountID();
                        String primaryText = "";
                        // Null ids and names become empty strings, so every spinner entry holds
                        // non-null text.
                        if (id == null) {
                            id = "";
                        }
                        obj.setId(id);
                        String text = account.getAccountName();
                        if (text != null) {
                            primaryText = text;
                        }
                        obj.setPrimaryText(primaryText);
                        list.add(obj);
                    }
                } else {
                    // With no accounts loaded, a null list goes into the bundle instead of an
                    // empty one.
                    list = null;
                }
                Bundle bundle = new Bundle();
                bundle.putSerializable(AppConstants.dataKey, list);
                bundle.putString("title", createFragment.getString(R.string.zb_bank_accounts));
                bundle.putBoolean("selection_by_id", true);
                bundle.putString("entity", "bank_accounts_bottom_sheet");
                CommonSpinnerBottomSheet bottomSheet = new CommonSpinnerBottomSheet(null);
                bottomSheet.setArguments(bundle);
                // The fragment's child fragment manager hosts the sheet, and its tag matches the
                // entity value in the bundle.
                bottomSheet.show(createFragment.getChildFragmentManager(), "bank_accounts_bottom_sheet");
                return;
            }
        }
    }
}
