/*
 * Implements Build.Connect by building a new NestedCommand from the given dashboard and command on
 * every call.
 */
package com.payment.handlers;

import com.payment.dashboard.Dashboard;
import com.payment.commands.NestedCommand;
import com.s.hq.Command;

public final class NestedConnectFactory implements Build.Connect {
    @Override
    public final Command get(Dashboard dashboard, Command command) {
        return new NestedCommand(dashboard, command);
    }
}
