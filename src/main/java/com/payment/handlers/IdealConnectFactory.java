/*
 * Builds a command from a dashboard and an existing command through Build.Connect; the kind value,
 * set once at construction, picks between two command classes.
 */
package com.payment.handlers;

import com.payment.dashboard.Dashboard;
import com.payment.commands.AlternateIdealCommand;
import com.s.hq.Command;
import com.payment.commands.IdealCommand;

public final class IdealConnectFactory implements Build.Connect {
    public final int kind;

    public IdealConnectFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Command get(Dashboard dashboard, Command command) {
        // Kind 0 gives AlternateIdealCommand, and every other value, negative ones included, gives
        // IdealCommand.
        switch (this.kind) {
            case 0:
                return new AlternateIdealCommand(dashboard, command);
            default:
                return new IdealCommand(dashboard, command);
        }
    }
}
