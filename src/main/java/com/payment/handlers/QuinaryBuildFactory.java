/*
 * Implements CommandRegistry.Build, which makes a command from a dashboard alone; the kind value,
 * fixed at construction, picks the main or fallback command class.
 */
package com.payment.handlers;

import com.payment.dashboard.Dashboard;
import com.s.hq.Command;
import com.payment.commands.QuinaryCommand;
import com.payment.commands.QuinaryFallbackCommand;

public final class QuinaryBuildFactory implements CommandRegistry.Build {
    public final int kind;

    public QuinaryBuildFactory(int kind) {
        this.kind = kind;
    }

    @Override // com.payment.handlers.CommandRegistry.Build
    public final Command get(Dashboard dashboard) {
        // Kind 0 gives QuinaryCommand, and every other value, negative ones included, gives
        // QuinaryFallbackCommand.
        switch (this.kind) {
            case 0:
                return new QuinaryCommand(dashboard);
            default:
                return new QuinaryFallbackCommand(dashboard);
        }
    }
}
