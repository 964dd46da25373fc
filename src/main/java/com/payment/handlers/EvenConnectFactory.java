/*
 * Implements Build.Connect by building a new EvenCommand from the given dashboard and command on
 * every call.
 */
package com.payment.handlers;

import com.payment.dashboard.Dashboard;
import com.s.hq.Command;
import com.payment.commands.EvenCommand;

public final class EvenConnectFactory implements Build.Connect {
    @Override
    public final Command get(Dashboard dashboard, Command command) {
        return new EvenCommand(dashboard, command);
    }
}
