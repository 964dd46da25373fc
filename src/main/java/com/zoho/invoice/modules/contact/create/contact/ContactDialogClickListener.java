/*
 * One dialog listener shared by three hosts, chosen by actionType: 0 closes the contact-creation
 * screen, 1 opens apply-credits on a details screen, and any other value confirms a contact
 * prompt. The dialog and button arguments are ignored, and host must be of the type its actionType
 * casts to, or a ClassCastException is thrown.
 */
package com.zoho.invoice.modules.contact.create.contact;

import android.content.DialogInterface;

import com.zoho.apptics.DebugLogger;
import com.zoho.apptics.analytics.AppticsScreenTracker;
import com.zoho.apptics.analytics.internal.di.ZAnalyticsGraph;
import com.zoho.finance.common.BaseAppDelegate;
import com.zoho.invoice.base.BaseFragment;
import com.zoho.invoice.modules.transactions.common.details.DetailsFragment;

import taxexemption.ContactPromptHandler;

public final class ContactDialogClickListener implements DialogInterface.OnClickListener {
    public final int actionType;
    public final BaseFragment host;

    public ContactDialogClickListener(BaseFragment host, int actionType) {
        this.actionType = actionType;
        this.host = host;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        switch (actionType) {
            case 0: {
                ContactCreateFragment fragment = (ContactCreateFragment) host;
                BaseAppDelegate instance = BaseAppDelegate.instance;
                if (instance == null) instance = null;
                // The create_contact screen detach is reported only when the app delegate exists
                // and Apptics is enabled, and it runs before the activity is finished.
                if (instance != null && instance.isAppticsEnabled) {
                    ZAnalyticsGraph.screenTracker().onScreenDetached("create_contact");
                    DebugLogger.log("create_contact".concat(" screen detached"));
                }
                fragment.getMActivity().finish();
                break;
            }
            case 1: {
                DetailsFragment fragment = (DetailsFragment) host;
                fragment.openApplyCredits();
                break;
            }
            default: {
                ContactPromptHandler fragment = (ContactPromptHandler) host;
                fragment.onConfirm();
                break;
            }
        }
    }
}
