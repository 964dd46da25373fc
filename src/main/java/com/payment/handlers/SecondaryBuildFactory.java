/*
 * Implements CommandRegistry.Build, which makes a command from a dashboard alone; the kind value,
 * fixed at construction, picks the main or fallback command class.
 */
package com.payment.handlers;

import com.payment.dashboard.Dashboard;
import com.payment.commands.SecondaryCommand;
import com.payment.commands.SecondaryFallbackCommand;
import com.s.hq.Command;

public final class SecondaryBuildFactory implements CommandRegistry.Build {
    public final int kind;

    public SecondaryBuildFactory(int kind) {
        this.kind = kind;
    }

    @Override // com.payment.handlers.CommandRegistry.Build
    public final Command get(Dashboard dashboard) {
        // Kind 0 gives SecondaryCommand, and every other value, negative ones included, gives
        // SecondaryFallbackCommand.
        switch (this.kind) {
            case 0:
                return new SecondaryCommand(dashboard);
            default:
                return new SecondaryFallbackCommand(dashboard);
        }
    }
}
