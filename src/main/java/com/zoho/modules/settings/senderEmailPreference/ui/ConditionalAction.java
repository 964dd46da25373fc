package com.zoho.modules.settings.senderEmailPreference.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click guard for an action.
 */
public final class ConditionalAction implements Function0 {
    public final boolean enabled;
    public final boolean isLoading;
    public final Function0 onClick;

    public ConditionalAction(boolean z, boolean z2, Function0 function0) {
        this.enabled = z;
        this.isLoading = z2;
        this.onClick = function0;
    }

    @Override
    public final Object invoke() {
        // Taps are ignored while the action is disabled or loading. The result is Unit either way.
        if (this.enabled && !this.isLoading) {
            this.onClick.invoke();
        }
        return Unit.INSTANCE;
    }
}
