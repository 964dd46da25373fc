/*
 * Shows the more-actions popup for one contact person row when its button is tapped. Each click
 * builds a new PopupMenu anchored to the tapped view and inflates the contact person actions menu.
 * The choice goes to a ContactPersonMenuListener bound to the same fragment and contact person.
 */
package com.zoho.invoice.modules.contact.details;

import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import com.zoho.erp.retail.R;
import com.zoho.invoice.model.contact.ContactPerson;

public final class ContactPersonMoreActionsClickListener implements View.OnClickListener {

    public final ContactPerson contactPerson;
    public final ContactOtherDetailsFragment fragment;

    public ContactPersonMoreActionsClickListener(ContactOtherDetailsFragment contactOtherDetailsFragment, ContactPerson contactPerson) {
        this.fragment = contactOtherDetailsFragment;
        this.contactPerson = contactPerson;
    }

    @Override
    public final void onClick(View view) {
        ContactOtherDetailsFragment contactOtherDetailsFragment = this.fragment;
        PopupMenu popupMenu = new PopupMenu(contactOtherDetailsFragment.getMActivity(), view);
        popupMenu.getMenuInflater().inflate(R.menu.contact_person_more_actions, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(new ContactPersonMenuListener(contactOtherDetailsFragment, this.contactPerson));
        popupMenu.show();
    }
}
