/*
 * Implements CommandRegistry.Build, which makes a command from a dashboard alone with no prior
 * command; the kind value, fixed at construction, picks the class built.
 */
package com.payment.handlers;

import com.payment.dashboard.Dashboard;
import com.payment.commands.AlternateDashboardCommand;
import com.s.hq.Command;

public final class DashboardBuildFactory implements CommandRegistry.Build {
    public final int kind;

    public DashboardBuildFactory(int kind) {
        this.kind = kind;
    }

    @Override // com.payment.handlers.CommandRegistry.Build
    public final Command get(Dashboard dashboard) {
        // Kind 0 gives AlternateDashboardCommand, and every other value gives the commands-package
        // Dashboard, which is written in full because the imported Dashboard type has the same
        // simple name.
        switch (this.kind) {
            case 0:
                return new AlternateDashboardCommand(dashboard);
            default:
                return new com.payment.commands.Dashboard(dashboard);
        }
    }
}
