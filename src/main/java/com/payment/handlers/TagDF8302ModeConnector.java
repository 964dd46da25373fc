/*
 * Connector whose fixed mode picks the command type: mode 0 builds a TagDF8302Command and any
 * other mode an OrderDetailsCommand, each from the host and the preceding command.
 */
package com.payment.handlers;

import com.s.hq.Command;
import com.payment.commands.OrderDetailsCommand;
import com.payment.commands.TagDF8302Command;
import com.payment.host.Host;

public final class TagDF8302ModeConnector implements ConnectorRegistry.CommandConnector
{
    public final int mode;

    public TagDF8302ModeConnector(final int mode_) {this.mode = mode_;}

    @Override
    public final Command get(final Host host, final Command prev_)
    {
        // ConnectorRegistry registers mode 0 under 0xDF_83_02 and mode 1 under 0x9F_69.
        return switch (mode)
        {
            case 0 -> new TagDF8302Command(host, prev_);
            default -> new OrderDetailsCommand(host, prev_);
        };
    }
}
