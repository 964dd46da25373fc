/*
 * Builder whose fixed mode picks the command type: mode 0 builds a Tag9F09Command, any other mode
 * a TagDF8109Command.
 */
package com.payment.handlers;

import com.s.hq.Command;
import com.payment.commands.Tag9F09Command;
import com.payment.commands.TagDF8109Command;
import com.payment.host.Host;

public final class Tag9F09ModeBuilder implements CommandRegistry.CommandBuilder
{
    public final int mode;

    public Tag9F09ModeBuilder(final int mode_) {this.mode = mode_;}

    @Override
    public final Command get(final Host host)
    {
        // CommandRegistry registers mode 0 under 0x9F_09 and mode 1 under 0xDF_81_09.
        return switch (mode)
        {
            case 0 -> new Tag9F09Command(host);
            default -> new TagDF8109Command(host);
        };
    }
}
