/*
 * Implements CommandRegistry.Build, which makes a command from a dashboard alone; the kind value,
 * fixed at construction, picks the main or fallback command class.
 */
package com.payment.handlers;

import com.payment.dashboard.Dashboard;
import com.payment.commands.PrimaryFallbackCommand;
import com.payment.commands.PrimaryCommand;
import com.s.hq.Command;

public final class PrimaryBuildFactory implements CommandRegistry.Build {
    public final int kind;

    public PrimaryBuildFactory(int kind) {
        this.kind = kind;
    }

    @Override // com.payment.handlers.CommandRegistry.Build
    public final Command get(Dashboard dashboard) {
        // Kind 0 gives PrimaryCommand, and every other value, negative ones included, gives
        // PrimaryFallbackCommand.
        switch (this.kind) {
            case 0:
                return new PrimaryCommand(dashboard);
            default:
                return new PrimaryFallbackCommand(dashboard);
        }
    }
}
