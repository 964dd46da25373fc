/*
 * Connector that builds a Tag9F50Command from the host and the preceding command;
 * ConnectorRegistry registers it for tag 0x9F_50.
 */
package com.payment.handlers;

import com.s.hq.Command;
import com.payment.commands.Tag9F50Command;
import com.payment.host.Host;

public final class Tag9F50Connector implements ConnectorRegistry.CommandConnector
{
    @Override
    public final Command get(final Host host, final Command prev_)
    {
        return new Tag9F50Command(host, prev_);
    }
}
