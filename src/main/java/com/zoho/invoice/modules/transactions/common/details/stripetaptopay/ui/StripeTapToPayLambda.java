/*
 * Restart callback that re-invokes either the tap-to-pay DropdownField or the contact preferences
 * PreferenceSwitchItem with arguments captured at construction. The String/List constructor sets
 * case 0 and the Modifier/Boolean constructor sets case 1, so invoke always takes the branch its
 * constructor chose. The label field is typed and shared by both cases, while first, second and
 * callback are cast separately in each case.
 */
package com.zoho.invoice.modules.transactions.common.details.stripetaptopay.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.zoho.modules.settings.preference.contacts.presentation.ContactFieldComponent;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Holds the arguments of one of two composable calls, picked by switchingField
public final class StripeTapToPayLambda implements Function2 {
    public final int switchingField;
    public final Object first;
    /**
     * Used by both cases: it is the dropdown's label in case 0 and the switch item's label in case
     * 1.
     */
    public final String label;
    public final Object second;
    public final Function callback;
    public final int changedFlags;

    public StripeTapToPayLambda(String label, String selectedValue, List options, Function1 callback, int changedFlags) {
        this.switchingField = 0;
        this.label = label;
        this.first = selectedValue;
        this.second = options;
        this.callback = callback;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.switchingField) {
            case 0:
                String selectedValue = (String) this.first;
                List options = (List) this.second;
                Function1 onSelect = (Function1) this.callback;
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                // ORing in 1 sets the lowest bit, so the re-invoked DropdownField runs instead of
                // skipping; for example, changedFlags 2 becomes 3.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                StripeTapToPayScreenKt.DropdownField(this.label, selectedValue, options, onSelect, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                Modifier modifier = (Modifier) this.first;
                Boolean checked = (Boolean) this.second;
                Function0 onClick = (Function0) this.callback;
                Composer composer2 = (Composer) p1;
                ((Integer) p2).getClass();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ContactFieldComponent.PreferenceSwitchItem(modifier, this.label, checked, onClick, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }

    /**
     * Sets case 1; checked is kept boxed in second and cast back to Boolean in invoke.
     */
    public StripeTapToPayLambda(Modifier modifier, String label, Boolean checked, Function0 onClick, int changedFlags) {
        this.switchingField = 1;
        this.first = modifier;
        this.label = label;
        this.second = checked;
        this.callback = onClick;
        this.changedFlags = changedFlags;
    }
}
