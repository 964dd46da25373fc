/*
 * Connector whose fixed mode picks the command type: mode 0 builds an AuthCommand and any other
 * mode a ReverseAuthCommand, each wrapping the host and the preceding command.
 */
package com.payment.handlers;

import com.payment.commands.AuthCommand;
import com.s.hq.Command;
import com.payment.commands.ReverseAuthCommand;
import com.payment.host.Host;

public final class ModeSelectingConnector implements ConnectorRegistry.CommandConnector
{
    public final int mode;

    public ModeSelectingConnector(final int mode_) {this.mode = mode_;}

    @Override
    public final Command get(final Host host, final Command prev_)
    {
        // ConnectorRegistry registers mode 0 under 0x9F_10 and mode 1 under 0x9F_32.
        return switch (mode)
        {
            case 0 -> new AuthCommand(host, prev_);
            default -> new ReverseAuthCommand(host, prev_);
        };
    }
}
