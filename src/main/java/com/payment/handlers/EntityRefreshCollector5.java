/*
 * Implements Build.Connect by building a new EntityRefreshCommand from the given dashboard and
 * command each time get runs.
 */
package com.payment.handlers;

import com.payment.dashboard.Dashboard;
import com.payment.commands.EntityRefreshCommand;
import com.s.hq.Command;

public final class EntityRefreshCollector5 implements Build.Connect {
    @Override
    public final Command get(Dashboard dashboard, Command command) {
        return new EntityRefreshCommand(dashboard, command);
    }
}
