/*
 * Implements CommandRegistry.Build, which makes a command from a dashboard alone; the kind value,
 * fixed when the object is constructed, picks between two command classes.
 */
package com.payment.handlers;

import com.payment.dashboard.Dashboard;
import com.s.hq.Command;
import com.payment.commands.FromFallbackCommand;
import com.payment.commands.FromCommand;

public final class FromBuildFactory implements CommandRegistry.Build {
    public final int kind;

    public FromBuildFactory(int kind) {
        this.kind = kind;
    }

    @Override // com.payment.handlers.CommandRegistry.Build
    public final Command get(Dashboard dashboard) {
        // Kind 0 gives FromCommand, and any other value, negative ones included, falls to
        // FromFallbackCommand.
        switch (this.kind) {
            case 0:
                return new FromCommand(dashboard);
            default:
                return new FromFallbackCommand(dashboard);
        }
    }
}
