/*
 * A restart lambda shared by two composables, chosen by kind. A kind of 0 replays
 * ContactAddressBS.bindAddressSheet with an AddressSelection and a View, and any other kind
 * replays SenderEmailOptionItem.senderEmailOption with a view model, a string and an action. The
 * three untyped fields are cast to the types of the chosen call.
 */
package com.zoho.invoice.modules.transactions.common.create.taxAutomation.contactAddressBS.ui;

import android.view.View;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.zoho.modules.settings.senderEmailPreference.ui.SenderEmailOptionItem;
import com.zoho.modules.settings.senderEmailPreference.viewModel.EmailDeliveryMethodViewModel;

import contactaddress.AddressSelection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ViewEmailDispatchLambda implements Function2 {
    // Selects which composable invoke() calls
    public final int kind;
    /**
     * Holds the ContactAddressBS when kind is 0 and the EmailDeliveryMethodViewModel otherwise. A
     * wrong type throws ClassCastException in invoke.
     */
    public final Object first;
    /**
     * Holds the AddressSelection when kind is 0 and the String otherwise.
     */
    public final Object second;
    /**
     * Holds the View when kind is 0 and the Function0 action otherwise.
     */
    public final Object third;
    public final int changed;

    /**
     * The argument order (changed, kind, then the three payloads) differs from the field order, so
     * callers must pass the mask first.
     */
    public ViewEmailDispatchLambda(int changed, int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        switch (this.kind) {
            case 0:
                ((Integer) changedArg).intValue();
                ((ContactAddressBS) this.first).bindAddressSheet((AddressSelection) this.second, (View) this.third, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            // Reached for every nonzero kind.
            default:
                ((Integer) changedArg).getClass();
                SenderEmailOptionItem.senderEmailOption((EmailDeliveryMethodViewModel) this.first, (String) this.second, (Function0) this.third, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
