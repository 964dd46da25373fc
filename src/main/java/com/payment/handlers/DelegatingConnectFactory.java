/*
 * Implements Build.Connect by building a new DelegatingCommand from the given dashboard and
 * command on every call.
 */
package com.payment.handlers;

import com.payment.dashboard.Dashboard;
import com.payment.commands.DelegatingCommand;
import com.s.hq.Command;

public final class DelegatingConnectFactory implements Build.Connect {
    @Override
    public final Command get(Dashboard dashboard, Command command) {
        return new DelegatingCommand(dashboard, command);
    }
}
