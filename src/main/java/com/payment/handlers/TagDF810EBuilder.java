/*
 * Builder that always creates a TagDF810ECommand for the host; CommandRegistry registers it for
 * tag 0xDF_81_0E.
 */
package com.payment.handlers;

import com.s.hq.Command;
import com.payment.commands.TagDF810ECommand;
import com.payment.host.Host;

public final class TagDF810EBuilder implements CommandRegistry.CommandBuilder
{
    @Override
    public final Command get(final Host host)
    {
        return new TagDF810ECommand(host);
    }
}
