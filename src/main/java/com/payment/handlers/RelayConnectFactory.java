/*
 * Implements Build.Connect by building a new RelayCommand from the given dashboard and command on
 * every call.
 */
package com.payment.handlers;

import com.payment.dashboard.Dashboard;
import com.s.hq.Command;
import com.payment.commands.RelayCommand;

public final class RelayConnectFactory implements Build.Connect {
    @Override
    public final Command get(Dashboard dashboard, Command command) {
        return new RelayCommand(dashboard, command);
    }
}
