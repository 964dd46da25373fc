/*
 * Click handler that forwards to onClick only when enabled and not loading, and otherwise does
 * nothing.
 */
package com.zoho.modules.settings.senderEmailPreference.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConditionalAction implements Function0 {
    public final boolean enabled;
    public final boolean isLoading;
    public final Function0 onClick;

    public ConditionalAction(boolean enabled, boolean isLoading, Function0 onClick) {
        this.enabled = enabled;
        this.isLoading = isLoading;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke() {
        // For example, enabled true with isLoading true skips the call, and enabled false skips it
        // whatever the loading state is.
        if (this.enabled && !this.isLoading) {
            this.onClick.invoke();
        }
        return Unit.INSTANCE;
    }
}
