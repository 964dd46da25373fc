/*
 * Handles the system back press for one of two screens, chosen by which constructor built the
 * callback. On the contact-person form it asks the user to confirm leaving through the activity's
 * exit dialog. On the item details screen it runs that fragment's own back handling. type records
 * which constructor was used, and target is cast back to the matching fragment when back is
 * pressed.
 */
package com.zoho.invoice.modules.contact.create.contactPerson;

import androidx.activity.OnBackPressedCallback;

import com.zoho.apptics.appupdates.AppticsDialogClickListener;
import com.zoho.invoice.base.BaseFragment;
import com.zoho.invoice.modules.item.details.ItemDetailsFragment;

public final class ContactPersonBackPressedCallback extends OnBackPressedCallback {

    public final int type;
    public final BaseFragment target;

    public ContactPersonBackPressedCallback(ContactPersonFragment contactPersonFragment) {
        super(true);
        this.type = 0;
        this.target = contactPersonFragment;
    }

    public ContactPersonBackPressedCallback(ItemDetailsFragment itemDetailsFragment, boolean z) {
        // z sets whether the callback starts enabled.
        super(z);
        this.type = 1;
        this.target = itemDetailsFragment;
    }

    @Override
    public final void handleOnBackPressed() {
        switch (this.type) {
            case 0:
                ContactPersonFragment contactPersonFragment = (ContactPersonFragment) this.target;
                contactPersonFragment.getMActivity().showExitConfirmationDialog(new AppticsDialogClickListener(contactPersonFragment, 2));
                return;
            default:
                ((ItemDetailsFragment) this.target).handleBack();
                return;
        }
    }
}
