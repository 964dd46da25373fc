/*
 * Builder whose fixed mode picks the command type: mode 0 builds a Tag9F03Command, any other mode
 * a StoredCommand.
 */
package com.payment.handlers;

import com.s.hq.Command;
import com.payment.commands.StoredCommand;
import com.payment.commands.Tag9F03Command;
import com.payment.host.Host;

public final class Tag9F03ModeBuilder implements CommandRegistry.CommandBuilder
{
    public final int mode;

    public Tag9F03ModeBuilder(final int mode_) {this.mode = mode_;}

    @Override
    public final Command get(final Host host)
    {
        // CommandRegistry registers mode 0 under 0x9F_03 and mode 1 under 0x9F_1D.
        return switch (mode)
        {
            case 0 -> new Tag9F03Command(host);
            default -> new StoredCommand(host);
        };
    }
}
