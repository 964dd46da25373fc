/*
 * Implements Build.Connect by building a new PassThroughCommand from the given dashboard and
 * command each time get runs.
 */
package com.payment.handlers;

import com.payment.dashboard.Dashboard;
import com.s.hq.Command;
import com.payment.commands.PassThroughCommand;

public final class PassThroughConnectFactory implements Build.Connect {
    @Override
    public final Command get(Dashboard dashboard, Command command) {
        return new PassThroughCommand(dashboard, command);
    }
}
