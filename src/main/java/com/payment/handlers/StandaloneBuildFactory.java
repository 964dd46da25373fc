/*
 * Implements CommandRegistry.Build by building a new StandaloneCommand from the given dashboard
 * each time get is called.
 */
package com.payment.handlers;

import com.payment.dashboard.Dashboard;
import com.s.hq.Command;
import com.payment.commands.StandaloneCommand;

public final class StandaloneBuildFactory implements CommandRegistry.Build {
    @Override
    public final Command get(Dashboard dashboard) {
        return new StandaloneCommand(dashboard);
    }
}
