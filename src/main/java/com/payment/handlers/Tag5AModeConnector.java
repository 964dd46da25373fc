/*
 * Connector whose fixed mode picks the command type: mode 0 builds a Tag5ACommand and any other
 * mode a Tag9F4ACommand, each from the host and the preceding command.
 */
package com.payment.handlers;

import com.s.hq.Command;
import com.payment.commands.Tag5ACommand;
import com.payment.commands.Tag9F4ACommand;
import com.payment.host.Host;

public final class Tag5AModeConnector implements ConnectorRegistry.CommandConnector
{
    public final int mode;

    public Tag5AModeConnector(final int mode_) {this.mode = mode_;}

    @Override
    public final Command get(final Host host, final Command prev_)
    {
        // ConnectorRegistry registers mode 0 under 0x5A and mode 1 under 0x9F_4A.
        return switch (mode)
        {
            case 0 -> new Tag5ACommand(host, prev_);
            default -> new Tag9F4ACommand(host, prev_);
        };
    }
}
