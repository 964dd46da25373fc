/*
 * Restarts either AccountTypeAutoComplete or AddressListLayout with the arguments it captured,
 * when Compose calls it with a composer and changed flags. Each constructor fixes the variant, so
 * the argument types decide which composable runs. Two strings and two Function0 give variant 0,
 * and an AddressSelection with two Function1 gives variant 1. Fields are shared across both shapes
 * and cast back in invoke, so their names fit only one case.
 */
package com.zoho.invoice.modules.newChartOfAccounts.kotlin.presentation.view;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import com.zoho.invoice.modules.transactions.common.create.taxAutomation.contactAddressBS.ui.AddressListKt;

import contactaddress.AddressSelection;

public final class CreateCOAActionLambda implements Function2 {
    // Selects which composable this lambda restarts.
    public final int variant;
    /**
     * Holds the header string in variant 0 and the AddressSelection in variant 1.
     */
    public final Object $header;
    /**
     * Holds the label string in variant 0 and the address-selected callback in variant 1.
     */
    public final Object $onSelectedAddressId;
    public final Function $onDismiss;
    public final Function0 $onDismissRequest;
    public final int $flags;

    public CreateCOAActionLambda(String header, String label, Function0 onDismissRequest, Function0 onDismiss, int flags) {
        this.variant = 0;
        this.$header = header;
        this.$onSelectedAddressId = label;
        this.$onDismissRequest = onDismissRequest;
        this.$onDismiss = onDismiss;
        this.$flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                CreateCOAScreenKt.AccountTypeAutoComplete((String) this.$header, (String) this.$onSelectedAddressId, this.$onDismissRequest, (Function0) this.$onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(this.$flags | 1));
                return Unit.INSTANCE;
            default:
                Composer addressComposer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Reached only through the AddressSelection constructor, which sets variant 1.
                // Here $onDismiss is cast to Function1, but in case 0 it is cast to Function0.
                AddressListKt.AddressListLayout((AddressSelection) this.$header, (Function1) this.$onSelectedAddressId, (Function1) this.$onDismiss, this.$onDismissRequest, addressComposer, RecomposeScopeImplKt.updateChangedFlags(this.$flags | 1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Takes onDismiss before onDismissRequest, the reverse of the other constructor, but stores
     * each in its matching field.
     */
    public CreateCOAActionLambda(AddressSelection addressSelection, Function1 onSelectedAddressId, Function1 onDismiss, Function0 onDismissRequest, int flags) {
        this.variant = 1;
        this.$header = addressSelection;
        this.$onSelectedAddressId = onSelectedAddressId;
        this.$onDismiss = onDismiss;
        this.$onDismissRequest = onDismissRequest;
        this.$flags = flags;
    }
}
