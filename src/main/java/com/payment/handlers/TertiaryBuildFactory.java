/*
 * Implements CommandRegistry.Build, which makes a command from a dashboard alone; the kind value,
 * fixed at construction, picks the main or fallback command class.
 */
package com.payment.handlers;

import com.payment.dashboard.Dashboard;
import com.payment.commands.TertiaryCommand;
import com.s.hq.Command;
import com.payment.commands.TertiaryFallbackCommand;

public final class TertiaryBuildFactory implements CommandRegistry.Build {
    public final int kind;

    public TertiaryBuildFactory(int kind) {
        this.kind = kind;
    }

    @Override // com.payment.handlers.CommandRegistry.Build
    public final Command get(Dashboard dashboard) {
        // Kind 0 gives TertiaryCommand, and every other value, negative ones included, gives
        // TertiaryFallbackCommand.
        switch (this.kind) {
            case 0:
                return new TertiaryCommand(dashboard);
            default:
                return new TertiaryFallbackCommand(dashboard);
        }
    }
}
