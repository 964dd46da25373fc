/*
 * Builds a command from a dashboard and an existing command through Build.Connect; the kind value,
 * fixed at construction, picks which command class is made on each call.
 */
package com.payment.handlers;

import com.payment.dashboard.Dashboard;
import com.payment.commands.AccessoriesCommand;
import com.s.hq.Command;
import com.payment.commands.SettingsGroupContent;

public final class AccessoriesConnectFactory implements Build.Connect {
    public final int kind;

    public AccessoriesConnectFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Command get(Dashboard dashboard, Command command) {
        // Kind 0 gives AccessoriesCommand, and any other value, negative ones included, gives
        // SettingsGroupContent.
        switch (this.kind) {
            case 0:
                return new AccessoriesCommand(dashboard, command);
            default:
                return new SettingsGroupContent(dashboard, command);
        }
    }
}
