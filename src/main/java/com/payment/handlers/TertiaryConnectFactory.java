/*
 * Builds a command from a dashboard and an existing command through Build.Connect; the kind value,
 * fixed at construction, picks the chained or fallback chained class.
 */
package com.payment.handlers;

import com.payment.dashboard.Dashboard;
import com.payment.commands.TertiaryChainedCommand;
import com.s.hq.Command;
import com.payment.commands.TertiaryFallbackChainedCommand;

public final class TertiaryConnectFactory implements Build.Connect {
    public final int kind;

    public TertiaryConnectFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Command get(Dashboard dashboard, Command command) {
        // Kind 0 gives TertiaryChainedCommand, and any other value, negative ones included, gives
        // TertiaryFallbackChainedCommand.
        switch (this.kind) {
            case 0:
                return new TertiaryChainedCommand(dashboard, command);
            default:
                return new TertiaryFallbackChainedCommand(dashboard, command);
        }
    }
}
