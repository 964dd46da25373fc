/*
 * Captures every argument of a BusinessTypeScreen call: the UI state, the item list, four
 * callbacks and the change flags. Compose can then replay the call on a given Composer when the
 * screen's scope recomposes, without going back to the original caller.
 */
package com.zoho.invoice.modules.home.ukBusinessType.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.zoho.invoice.modules.home.ukBusinessType.viewmodel.BusinessTypeUiState;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BusinessTypeScreenLambda implements Function2 {
    public final BusinessTypeUiState uiState;
    public final ArrayList items;
    public final Function0 onClose;
    public final Function1 onItemSelected;
    public final Function1 onStateChange;
    public final Function0 onConfirm;
    /**
     * Change bits recorded by the original call; each replay derives its flags from them.
     */
    public final int changed;

    public BusinessTypeScreenLambda(BusinessTypeUiState uiState, ArrayList items, Function0 onClose, Function1 onItemSelected, Function1 onStateChange, Function0 onConfirm, int changed) {
        this.uiState = uiState;
        this.items = items;
        this.onClose = onClose;
        this.onItemSelected = onItemSelected;
        this.onStateChange = onStateChange;
        this.onConfirm = onConfirm;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Setting the lowest bit forces the replayed screen to run rather than skip.
        // updateChangedFlags then adapts the other bits for a restart before BusinessTypeScreen is
        // called with the same arguments.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        BusinessTypeScreenKt.BusinessTypeScreen(this.uiState, this.items, this.onClose, this.onItemSelected, this.onStateChange, this.onConfirm, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
