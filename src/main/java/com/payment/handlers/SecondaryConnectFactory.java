/*
 * Builds a command from a dashboard and an existing command through Build.Connect; the kind value,
 * fixed at construction, picks the chained or fallback chained class.
 */
package com.payment.handlers;

import com.payment.dashboard.Dashboard;
import com.payment.commands.SecondaryChainedCommand;
import com.s.hq.Command;
import com.payment.commands.SecondaryFallbackChainedCommand;

public final class SecondaryConnectFactory implements Build.Connect {
    public final int kind;

    public SecondaryConnectFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Command get(Dashboard dashboard, Command command) {
        // Kind 0 gives SecondaryChainedCommand, and any other value, negative ones included, gives
        // SecondaryFallbackChainedCommand.
        switch (this.kind) {
            case 0:
                return new SecondaryChainedCommand(dashboard, command);
            default:
                return new SecondaryFallbackChainedCommand(dashboard, command);
        }
    }
}
