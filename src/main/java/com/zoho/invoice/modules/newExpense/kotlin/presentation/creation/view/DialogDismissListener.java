/*
 * Forwards every dismissal of the dialog it is attached to by calling the stored action's invoke,
 * ignoring which DialogInterface was passed in.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view;

import android.content.DialogInterface;

import androidx.compose.material3.internal.j_2;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final j_2 onDismissAction;

    public DialogDismissListener(j_2 dismissAction) {
        this.onDismissAction = dismissAction;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        this.onDismissAction.invoke();
    }
}
