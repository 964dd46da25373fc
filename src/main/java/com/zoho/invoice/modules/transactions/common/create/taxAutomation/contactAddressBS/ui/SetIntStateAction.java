/*
 * Writes one fixed int into a MutableIntState each time it is invoked. For example,
 * SetIntStateAction(state, 2) leaves the state at 2 however often it runs, and readers of that
 * state recompose when the value actually changes.
 */
package com.zoho.invoice.modules.transactions.common.create.taxAutomation.contactAddressBS.ui;

import androidx.compose.runtime.MutableIntState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetIntStateAction implements Function0 {
    public final int value;
    public final MutableIntState state;

    public SetIntStateAction(MutableIntState state, int value) {
        this.value = value;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        this.state.setIntValue(this.value);
        return Unit.INSTANCE;
    }
}
