/*
 * Implements Build.Connect by building a new ForwardingCommand from the given dashboard and
 * command on every call.
 */
package com.payment.handlers;

import com.payment.dashboard.Dashboard;
import com.payment.commands.ForwardingCommand;
import com.s.hq.Command;

public final class ForwardingConnectFactory implements Build.Connect {
    @Override
    public final Command get(Dashboard dashboard, Command command) {
        return new ForwardingCommand(dashboard, command);
    }
}
