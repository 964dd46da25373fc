/*
 * Implements Build.Connect by building a new FollowUpCommand from the given dashboard and command
 * on every call.
 */
package com.payment.handlers;

import com.payment.dashboard.Dashboard;
import com.s.hq.Command;
import com.payment.commands.FollowUpCommand;

public final class FollowUpConnectFactory implements Build.Connect {
    @Override
    public final Command get(Dashboard dashboard, Command command) {
        return new FollowUpCommand(dashboard, command);
    }
}
