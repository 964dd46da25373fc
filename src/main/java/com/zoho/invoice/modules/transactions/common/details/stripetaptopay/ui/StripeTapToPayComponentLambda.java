/*
 * Restart callback for one of two composables, with the case fixed by the constructor that built
 * it. The String/Function0 constructor sets 0 and re-invokes PrimaryButton, and the Modifier/List
 * constructor sets 1 and re-invokes ItemList. Both cases share the flag and changedFlags fields,
 * while first and second are cast separately in each case.
 */
package com.zoho.invoice.modules.transactions.common.details.stripetaptopay.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import com.zoho.invoice.compose.components.ListComponents;

public final class StripeTapToPayComponentLambda implements Function2 {
    public final int switchingField;
    public final boolean flag;
    public final Object first;
    public final Object second;
    public final int changedFlags;

    public StripeTapToPayComponentLambda(int changedFlags, String text, Function0 onClick, boolean flag) {
        this.switchingField = 0;
        this.flag = flag;
        this.first = text;
        this.second = onClick;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        // switchingField is final and set only by the constructors, so each instance always takes
        // the same branch.
        switch (this.switchingField) {
            case 0:
                String text = (String) this.first;
                Function0 onClick = (Function0) this.second;
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                // ORing in 1 sets the lowest bit, so the button is recomposed instead of skipped;
                // for example, changedFlags 4 becomes 5.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                StripeTapToPayScreenKt.PrimaryButton(text, this.flag, onClick, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                Modifier modifier = (Modifier) this.first;
                List list = (List) this.second;
                Composer composer2 = (Composer) p1;
                ((Integer) p2).getClass();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ListComponents.ItemList(modifier, list, this.flag, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }

    /**
     * Sets switchingField to 1, so invoke takes the default branch and draws ItemList.
     */
    public StripeTapToPayComponentLambda(Modifier modifier, List list, boolean flag, int changedFlags) {
        this.switchingField = 1;
        this.first = modifier;
        this.second = list;
        this.flag = flag;
        this.changedFlags = changedFlags;
    }
}
