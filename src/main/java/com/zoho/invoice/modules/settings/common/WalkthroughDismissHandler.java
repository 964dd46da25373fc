/*
 * Dismiss action that hides a walkthrough by setting its shared visibility state to false.
 */
package com.zoho.invoice.modules.settings.common;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WalkthroughDismissHandler implements Function0 {

    public final int kind;

    public final MutableState visibleState;

    public WalkthroughDismissHandler(MutableState mutableState, int i) {
        this.kind = i;
        this.visibleState = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Both branches set the same state to false, so kind does not change the result.
        switch (kind) {
            case 0:
                // Writing to MutableState makes Compose recompose anything that reads it.
                this.visibleState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                this.visibleState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
