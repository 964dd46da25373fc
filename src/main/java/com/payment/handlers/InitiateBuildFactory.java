/*
 * Implements CommandRegistry.Build by building a new InitiateCommand from the given dashboard on
 * every call.
 */
package com.payment.handlers;

import com.payment.dashboard.Dashboard;
import com.s.hq.Command;
import com.payment.commands.InitiateCommand;

public final class InitiateBuildFactory implements CommandRegistry.Build {
    @Override
    public final Command get(Dashboard dashboard) {
        return new InitiateCommand(dashboard);
    }
}
