/*
 * Implements Build.Connect by building a new WrappingCommand from the given dashboard and command
 * on every call.
 */
package com.payment.handlers;

import com.payment.dashboard.Dashboard;
import com.payment.commands.WrappingCommand;
import com.s.hq.Command;

public final class WrappingConnectFactory implements Build.Connect {
    @Override
    public final Command get(Dashboard dashboard, Command command) {
        return new WrappingCommand(dashboard, command);
    }
}
