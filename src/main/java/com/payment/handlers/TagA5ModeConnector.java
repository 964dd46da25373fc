/*
 * Connector whose fixed mode picks the command type: mode 0 builds a TagA5Command and any other
 * mode a LookupCommand, each from the host and the preceding command.
 */
package com.payment.handlers;

import com.s.hq.Command;
import com.payment.commands.LookupCommand;
import com.payment.commands.TagA5Command;
import com.payment.host.Host;

public final class TagA5ModeConnector implements ConnectorRegistry.CommandConnector
{
    public final int mode;

    public TagA5ModeConnector(final int mode_) {this.mode = mode_;}

    @Override
    public final Command get(final Host host, final Command prev_)
    {
        // ConnectorRegistry registers mode 0 under 0xA5 and mode 1 under 0xDF_83_04.
        return switch (mode)
        {
            case 0 -> new TagA5Command(host, prev_);
            default -> new LookupCommand(host, prev_);
        };
    }
}
