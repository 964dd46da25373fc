/*
 * Holds the arguments of one AddressHeaderLayout call so Compose can re-run just that call when
 * its scope is invalidated. invoke forwards the stored text, secondary text, click action and
 * type, together with the composer.
 */
package com.zoho.invoice.modules.transactions.common.create.taxAutomation.contactAddressBS.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AddressContentLambda implements Function2 {
    public final String text;
    public final String secondaryText;
    public final int type;
    public final Function0 onClick;
    public final int changed;

    /**
     * The constructor takes text, secondaryText, type, onClick, but invoke passes onClick to
     * AddressHeaderLayout before type. Keep the two orders apart when editing either side.
     */
    public AddressContentLambda(String text, String secondaryText, int type, Function0 onClick, int changed) {
        this.text = text;
        this.secondaryText = secondaryText;
        this.type = type;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Setting the low bit of the saved changed mask tells Compose to treat the re-run as
        // forced, and updateChangedFlags adjusts the rest of the mask before the call.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        AddressHeaderKt.AddressHeaderLayout(this.text, this.secondaryText, this.onClick, this.type, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
