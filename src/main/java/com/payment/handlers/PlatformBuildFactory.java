/*
 * Implements CommandRegistry.Build, which makes a command from a dashboard alone; the kind value,
 * fixed at construction, picks which of two command classes is made.
 */
package com.payment.handlers;

import com.payment.dashboard.Dashboard;
import com.payment.commands.AlternatePlatformCommand;
import com.s.hq.Command;
import com.payment.commands.PlatformCommand;

public final class PlatformBuildFactory implements CommandRegistry.Build {
    public final int kind;

    public PlatformBuildFactory(int kind) {
        this.kind = kind;
    }

    @Override // com.payment.handlers.CommandRegistry.Build
    public final Command get(Dashboard dashboard) {
        // Kind 0 gives AlternatePlatformCommand, and any other value, negative ones included,
        // gives PlatformCommand.
        switch (this.kind) {
            case 0:
                return new AlternatePlatformCommand(dashboard);
            default:
                return new PlatformCommand(dashboard);
        }
    }
}
