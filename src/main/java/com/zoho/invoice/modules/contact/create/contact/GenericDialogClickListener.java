/*
 * Dialog listener whose actionType picks both the target's type and the action: 0 closes a
 * ContactCreateFragment with its result, 1 forwards the dialog and button to a ListActionLambda, 2
 * invokes a j_2 with no arguments, and any other value launches a DocumentsFragment's storage
 * permission request. target must be of the matching type, or the cast throws ClassCastException.
 */
package com.zoho.invoice.modules.contact.create.contact;

import android.content.DialogInterface;

import com.zoho.finance.module.custommodule.list.ui.ListActionLambda;

import ui.intent.DocumentsFragment;

public final class GenericDialogClickListener implements DialogInterface.OnClickListener {
    public final int actionType;
    public final Object target;

    public GenericDialogClickListener(Object target, int actionType) {
        this.actionType = actionType;
        this.target = target;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        switch (actionType) {
            case 0: {
                ContactCreateFragment fragment = (ContactCreateFragment) target;
                fragment.closeWithResult();
                break;
            }
            case 1: {
                // Only this case passes the dialog and pressed button on; the others ignore them.
                ListActionLambda action = (ListActionLambda) target;
                action.invoke(dialog, which);
                break;
            }
            case 2: {
                androidx.compose.material3.internal.j_2 action = (androidx.compose.material3.internal.j_2) target;
                action.invoke();
                break;
            }
            default: {
                DocumentsFragment fragment2 = (DocumentsFragment) target;
                fragment2.getStoragePermissionLauncher().launch("android.permission.WRITE_EXTERNAL_STORAGE");
                break;
            }
        }
    }
}
