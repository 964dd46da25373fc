/*
 * Handles a click in one of two ways, picked by classId, with handler and intent cast to what that
 * branch needs. 0 unselects a contact on a WhatsappBusinessShareBottomSheet and refreshes its
 * chips and send button. Any other value runs a Function0 and then dismisses an AlertDialog.
 */
package com.zoho.invoice.handler.common;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class ItemActionClickListener implements View.OnClickListener {
    public final int classId;
    public final Object handler;
    public final Object intent;

    public ItemActionClickListener(int classId, Object handler, Object intent) {
        this.classId = classId;
        this.handler = handler;
        this.intent = intent;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AlertDialog alertDialog;
        switch (this.classId) {
            // Expects a WhatsappBusinessShareBottomSheet and a contact id; remove drops the first matching id, or
            // nothing if it is absent.
            case 0:
                WhatsappBusinessShareBottomSheet contactPersonHost = (WhatsappBusinessShareBottomSheet) this.handler;
                String contactId = (String) this.intent;
                ArrayList<String> selectedIds = contactPersonHost.selectedContactIds;
                if (selectedIds != null) {
                    selectedIds.remove(contactId);
                }
                // The list is read again after the removal, and reselection is skipped when it is
                // null. The chips and the send button are still refreshed either way.
                ArrayList<String> remainingIds = contactPersonHost.selectedContactIds;
                if (remainingIds != null) {
                    contactPersonHost.selectContactPersonsByIds(remainingIds);
                }
                contactPersonHost.renderContactChips();
                contactPersonHost.updateSendButtonState();
                break;
            default:
                Function0 function0 = (Function0) this.handler;
                alertDialog = (AlertDialog) this.intent;
                // The callback runs before dismissal, so if it throws, the dialog stays open.
                function0.invoke();
                alertDialog.dismiss();
                break;
        }
    }
}
