/*
 * Implements Build.Connect by building a new CanCommand from the given dashboard and command on
 * each call.
 */
package com.payment.handlers;

import com.payment.dashboard.Dashboard;
import com.payment.commands.CanCommand;
import com.s.hq.Command;

public final class CanConnectFactory implements Build.Connect {
    @Override
    public final Command get(Dashboard dashboard, Command command) {
        return new CanCommand(dashboard, command);
    }
}
