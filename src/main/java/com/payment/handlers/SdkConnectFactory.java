/*
 * Builds a command from a dashboard and an existing command through Build.Connect; the kind value,
 * fixed at construction, picks between two classes.
 */
package com.payment.handlers;

import com.payment.dashboard.Dashboard;
import com.s.hq.SDKs;
import com.s.hq.Command;
import com.payment.commands.AlternateSdksCommand;

public final class SdkConnectFactory implements Build.Connect {
    public final int kind;

    public SdkConnectFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Command get(Dashboard dashboard, Command command) {
        // Kind 0 gives AlternateSdksCommand, and any other value gives SDKs from com.s.hq.
        switch (this.kind) {
            case 0:
                return new AlternateSdksCommand(dashboard, command);
            default:
                return new SDKs(dashboard, command);
        }
    }
}
