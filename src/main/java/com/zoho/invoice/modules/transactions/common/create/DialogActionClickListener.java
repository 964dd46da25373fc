/*
 * Click listener for dialog buttons: action picks one of three behaviours, and owner and target
 * hold the objects each branch casts to. Action 0 builds a LineItemActivity intent that adds a
 * contact person for the selector's contact and launches it through the fragment's result
 * launcher. Action 1 dismisses the dialog and tells the primary email dialog's activity to keep
 * the current email. Any other action dismisses the alert and runs the attachment handler.
 */
package com.zoho.invoice.modules.transactions.common.create;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AlertDialog;

import app.contactselect.CommunicationSelector;
import attachment.AttachmentHandler;

import com.zoho.invoice.modules.common.create.LineItemActivity;
import com.zoho.invoice.ui.PrimaryEmailDialog;

public final class DialogActionClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;
    /**
     * Typed as OnCreateContextMenuListener, which Fragment and Dialog both implement; each branch
     * casts it to the class it expects.
     */
    public final View.OnCreateContextMenuListener owner;

    public DialogActionClickListener(View.OnCreateContextMenuListener onCreateContextMenuListener, Object obj, int i) {
        this.action = i;
        this.owner = onCreateContextMenuListener;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                BaseTransactionsFragment baseTransactionsFragment = (BaseTransactionsFragment) this.owner;
                CommunicationSelector communicationSelector = (CommunicationSelector) this.target;
                ActivityResultLauncher<Intent> activityResultLauncher = baseTransactionsFragment.activityResultLauncher;
                // Throws a NullPointerException before any intent is built if the target is null.
                communicationSelector.getClass();
                Intent intent = new Intent(communicationSelector.getContext(), LineItemActivity.class);
                String contactId = communicationSelector.contactId;
                // The src extra depends on this: with exactly one communication method it is
                // email_communicaiton, and with none or several it is email_contacts.
                boolean isSingleMethod = communicationSelector.getCommunicationMethods().size() == 1;
                String module = communicationSelector.getModuleType();
                intent.putExtra("action", "add_edit_contact_person");
                intent.putExtra("is_add_contact_person", true);
                intent.putExtra("contact_id", contactId);
                intent.putExtra("module", module);
                if (isSingleMethod) {
                    intent.putExtra("src", "email_communicaiton");
                } else {
                    intent.putExtra("src", "email_contacts");
                }
                activityResultLauncher.launch(intent);
                return;
            case 1:
                Dialog dialog = (Dialog) this.owner;
                PrimaryEmailDialog primaryEmailDialog = (PrimaryEmailDialog) this.target;
                // The dialog is dismissed first, then the follow-up action runs.
                dialog.dismiss();
                primaryEmailDialog.cachedActivity.useCurrentEmailClick();
                return;
            default:
                AlertDialog alertDialog = (AlertDialog) this.owner;
                AttachmentHandler attachmentHandler = (AttachmentHandler) this.target;
                alertDialog.dismiss();
                attachmentHandler.onAttachmentAction();
                return;
        }
    }
}
