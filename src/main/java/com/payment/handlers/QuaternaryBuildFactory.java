/*
 * Implements CommandRegistry.Build, which makes a command from a dashboard alone; the kind value,
 * fixed at construction, picks the main or fallback command class.
 */
package com.payment.handlers;

import com.payment.dashboard.Dashboard;
import com.s.hq.Command;
import com.payment.commands.QuaternaryCommand;
import com.payment.commands.QuaternaryFallbackCommand;

public final class QuaternaryBuildFactory implements CommandRegistry.Build {
    public final int kind;

    public QuaternaryBuildFactory(int kind) {
        this.kind = kind;
    }

    @Override // com.payment.handlers.CommandRegistry.Build
    public final Command get(Dashboard dashboard) {
        // Kind 0 gives QuaternaryCommand, and every other value, negative ones included, gives
        // QuaternaryFallbackCommand.
        switch (this.kind) {
            case 0:
                return new QuaternaryCommand(dashboard);
            default:
                return new QuaternaryFallbackCommand(dashboard);
        }
    }
}
