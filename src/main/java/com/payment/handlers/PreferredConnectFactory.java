/*
 * Builds a command from a dashboard and an existing command through Build.Connect; the kind value,
 * fixed at construction, picks which path is taken.
 */
package com.payment.handlers;

import com.payment.dashboard.Dashboard;
import com.s.hq.Command;
import com.payment.commands.PreferredChainedCommand;

public final class PreferredConnectFactory implements Build.Connect {
    public final int kind;

    public PreferredConnectFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Command get(Dashboard dashboard, Command command) {
        // Kind 0 builds PreferredChainedCommand, and any other value passes the same two arguments
        // to Build.defaultFor and returns its result.
        switch (this.kind) {
            case 0:
                return new PreferredChainedCommand(dashboard, command);
            default:
                return Build.defaultFor(dashboard, command);
        }
    }
}
