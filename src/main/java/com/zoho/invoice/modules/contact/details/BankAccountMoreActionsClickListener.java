/*
 * Shows the more-actions popup for one bank account row when its button is tapped. A new PopupMenu
 * is built on each click, anchored to the tapped view and filled from the bank account actions
 * menu. It is wired to a BankAccountMenuItemClickListener carrying the same fragment, account and
 * row position, so the chosen action applies to that row.
 */
package com.zoho.invoice.modules.contact.details;

import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import com.zoho.invoice.model.common.BankAccount;
import com.zoho.erp.retail.R;

public final class BankAccountMoreActionsClickListener implements View.OnClickListener {

    public final BankAccount account;
    public final ContactOtherDetailsFragment fragment;
    public final int position;

    public BankAccountMoreActionsClickListener(ContactOtherDetailsFragment contactOtherDetailsFragment, BankAccount bankAccount, int i) {
        this.fragment = contactOtherDetailsFragment;
        this.account = bankAccount;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        ContactOtherDetailsFragment contactOtherDetailsFragment = this.fragment;
        PopupMenu popupMenu = new PopupMenu(contactOtherDetailsFragment.getMActivity(), view);
        popupMenu.getMenuInflater().inflate(R.menu.bank_account_more_actions, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(new BankAccountMenuItemClickListener(contactOtherDetailsFragment, this.account, this.position));
        popupMenu.show();
    }
}
