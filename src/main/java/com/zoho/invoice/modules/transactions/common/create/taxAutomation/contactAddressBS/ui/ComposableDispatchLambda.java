/*
 * Serves as one restart lambda for two composables, chosen by kind. A kind of 0 replays
 * ContactAddressBS.addressSelectionSheet with an AddressSelection, and any other kind replays
 * PreferenceComposables.PreferenceItem with a title string and a click action. The untyped first
 * and second fields are cast to fit the chosen branch.
 */
package com.zoho.invoice.modules.transactions.common.create.taxAutomation.contactAddressBS.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import contactaddress.AddressSelection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import com.zoho.invoice.settings.preferences.PreferenceComposables;

public final class ComposableDispatchLambda implements Function2 {
    // Selects which composable invoke() calls
    public final int kind;
    /**
     * Holds the ContactAddressBS receiver when kind is 0 and the String title otherwise. A
     * mismatched type fails the cast in invoke with ClassCastException.
     */
    public final Object first;
    /**
     * Holds the AddressSelection when kind is 0 and the Function0 click handler otherwise.
     */
    public final Object second;
    public final int changed;

    public ComposableDispatchLambda(Object first, Object second, int changed, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        switch (this.kind) {
            case 0:
                ((Integer) changedArg).intValue();
                ((ContactAddressBS) this.first).addressSelectionSheet((AddressSelection) this.second, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            // Every kind other than 0, for example 1 or 5, lands here.
            default:
                ((Integer) changedArg).intValue();
                PreferenceComposables.PreferenceItem((String) this.first, (Function0) this.second, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
