/*
 * One dialog click listener shared by several screens: actionType, fixed at construction, picks
 * both the branch and the fragment type the owner is cast to. Most branches close the owner's
 * activity. One branch only dismisses the owner, one first hands back an error result, and one
 * first reports the screen as detached to analytics. The clicked button index is never read, so
 * every button runs the same action.
 */
package com.zoho.invoice.address.fragment;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.zoho.apptics.DebugLogger;
import com.zoho.apptics.analytics.AppticsScreenTracker;
import com.zoho.apptics.analytics.internal.di.ZAnalyticsGraph;
import com.zoho.finance.common.BaseAppDelegate;
import com.zoho.invoice.modules.autoComplete.kotlin.presentation.ui.AutoCompleteFragment;
import com.zoho.invoice.modules.transactions.common.create.BaseTransactionsFragment;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int actionType;
    public final Fragment owner;

    public DialogClickListener(int i, Fragment owner) {
        this.actionType = i;
        this.owner = owner;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The action type tells which owning fragment the dialog belongs to
        switch (this.actionType) {
            case 0:
                ((AddOrEditAddressFragment) this.owner).getMActivity().finish();
                return;
            case 1:
                ((AutoCompleteFragment) this.owner).dismiss();
                return;
            case 2:
                BaseTransactionsFragment baseTransactionsFragment = (BaseTransactionsFragment) this.owner;
                Intent intent = new Intent();
                intent.putExtra("ERROR", "CONTACT_NOT_PRESENT");
                // Result code 2 with the ERROR extra is set before finish so that the calling
                // activity receives it.
                baseTransactionsFragment.getMActivity().setResult(2, intent);
                baseTransactionsFragment.getMActivity().finish();
                return;
            case 3:
                com.zoho.invoice.modules.users.ui.InviteUserFragment inviteUserFragment = (com.zoho.invoice.modules.users.ui.InviteUserFragment) this.owner;
                BaseAppDelegate baseAppDelegate = BaseAppDelegate.instance;
                if (baseAppDelegate == null) {
                    baseAppDelegate = null;
                }
                // The analytics detach runs only when the app delegate exists and has Apptics
                // enabled; the activity finishes either way.
                if (baseAppDelegate != null && baseAppDelegate.isAppticsEnabled) {
                    ZAnalyticsGraph.screenTracker().onScreenDetached("invite_user");
                    DebugLogger.log("invite_user".concat(" screen detached"));
                }
                inviteUserFragment.getMActivity().finish();
                return;
            case 4:
                ((app.gallelia.GalleLiaFragment) this.owner).getMActivity().finish();
                return;
            // Every value other than 0–4 lands here, so the owner must then be a BankAccountEditFragment.
            default:
                ((bankaccount.BankAccountEditFragment) this.owner).getMActivity().finish();
                return;
        }
    }
}
