/*
 * Builder whose fixed mode picks the command type: mode 0 builds a Tag9F02Command, any other mode
 * a ReaderCommand.
 */
package com.payment.handlers;

import com.s.hq.Command;
import com.payment.commands.ReaderCommand;
import com.payment.commands.Tag9F02Command;
import com.payment.host.Host;

public final class ModeSelectingFactory implements CommandRegistry.CommandBuilder
{
    public final int mode;

    public ModeSelectingFactory(final int mode_) {this.mode = mode_;}

    @Override
    public final Command get(final Host host)
    {
        // CommandRegistry registers mode 0 under 0x9F_02 and mode 1 under 0xDF_81_0C.
        return switch (mode)
        {
            case 0 -> new Tag9F02Command(host);
            default -> new ReaderCommand(host);
        };
    }
}
