/*
 * Implements Build.Connect by building a new ForCommand from the given dashboard and command on
 * each call.
 */
package com.payment.handlers;

import com.payment.dashboard.Dashboard;
import com.s.hq.Command;
import com.payment.commands.ForCommand;

public final class ForConnectFactory implements Build.Connect {
    @Override
    public final Command get(Dashboard dashboard, Command command) {
        return new ForCommand(dashboard, command);
    }
}
