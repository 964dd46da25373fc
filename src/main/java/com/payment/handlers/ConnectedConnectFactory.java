/*
 * Implements Build.Connect by building a new ConnectedCommand from the given dashboard and command
 * on every call.
 */
package com.payment.handlers;

import com.payment.dashboard.Dashboard;
import com.s.hq.Command;
import com.payment.commands.ConnectedCommand;

public final class ConnectedConnectFactory implements Build.Connect {
    @Override
    public final Command get(Dashboard dashboard, Command command) {
        return new ConnectedCommand(dashboard, command);
    }
}
