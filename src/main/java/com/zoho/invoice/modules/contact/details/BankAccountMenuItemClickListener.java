/*
 * Acts on the choice made in a bank account row's popup menu. Edit asks the details fragment to
 * open the bank account editor for the row position and account id. Delete shows a confirmation
 * dialog whose positive action is a DeleteVendorCreditListener holding the fragment and the
 * account id.
 */
package com.zoho.invoice.modules.contact.details;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import com.zoho.invoice.model.common.BankAccount;
import com.zoho.erp.retail.R;
import com.zoho.invoice.util.DialogUtils;

import java.util.Locale;

public final class BankAccountMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {

    public final BankAccount account;
    public final ContactOtherDetailsFragment fragment;
    public final int position;

    public BankAccountMenuItemClickListener(ContactOtherDetailsFragment contactOtherDetailsFragment, BankAccount bankAccount, int i) {
        this.fragment = contactOtherDetailsFragment;
        this.account = bankAccount;
        this.position = i;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        ContactOtherDetailsFragment contactOtherDetailsFragment = this.fragment;
        BankAccount bankAccount = this.account;
        if (itemId == R.id.edit) {
            // The account id is read at click time, from the account captured when the menu was
            // built.
            String accountID = bankAccount.getAccountID();
            contactOtherDetailsFragment.openBankAccountEditor(this.position, accountID);
        } else if (itemId == R.id.delete) {
            String accountID2 = bankAccount.getAccountID();
            // The message fills the shared delete text with the bank account title lowercased
            // under Locale.ROOT, so the casing does not follow the device locale's rules.
            DialogUtils.INSTANCE.showAlertDialogWithResIds(contactOtherDetailsFragment.getMActivity(),
                    contactOtherDetailsFragment.getString(R.string.zohoinvoice_android_customer_bank_delete_title),
                    contactOtherDetailsFragment.getString(R.string.common_delete_message,
                            contactOtherDetailsFragment.getString(R.string.zohoinvoice_android_bank_account_title).toLowerCase(Locale.ROOT)),
                    R.string.zohoinvoice_android_common_delete, R.string.zohoinvoice_android_common_cancel,
                    new DeleteVendorCreditListener(contactOtherDetailsFragment, accountID2, 0), null, true, null);
        }
        // Returns true for every item, including ids other than edit and delete, which do nothing
        // but still count as handled.
        return true;
    }
}
