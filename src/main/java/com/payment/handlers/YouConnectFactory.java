/*
 * Implements Build.Connect by building a new YouCommand from the given dashboard and command on
 * each call.
 */
package com.payment.handlers;

import com.payment.dashboard.Dashboard;
import com.payment.commands.YouCommand;
import com.s.hq.Command;

public final class YouConnectFactory implements Build.Connect {
    @Override
    public final Command get(Dashboard dashboard, Command command) {
        return new YouCommand(dashboard, command);
    }
}
