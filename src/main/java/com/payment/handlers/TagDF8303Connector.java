/*
 * Connector that builds a TagDF8303Command from the host and the preceding command;
 * ConnectorRegistry registers it for tag 0xDF_83_03.
 */
package com.payment.handlers;

import com.s.hq.Command;
import com.payment.commands.TagDF8303Command;
import com.payment.host.Host;

public final class TagDF8303Connector implements ConnectorRegistry.CommandConnector
{
    @Override
    public final Command get(final Host host, final Command prev_)
    {
        return new TagDF8303Command(host, prev_);
    }
}
