/*
 * Runs the action at val$index in the list, then sets menuVisibleState to false. The index must be
 * in range and the element must be a Function0; if the action throws, the menu stays visible.
 */
package com.zoho.modules.settings.senderEmailPreference.ui;

import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ListItemClickAction implements Function0 {
    public final List actions;
    public final int val$index;

    public final MutableState menuVisibleState;

    public ListItemClickAction(List list, int i, MutableState mutableState) {
        this.actions = list;
        this.val$index = i;
        this.menuVisibleState = mutableState;
    }

    @Override
    public final Object invoke() {
        ((Function0) this.actions.get(this.val$index)).invoke();
        this.menuVisibleState.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
