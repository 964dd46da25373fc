/*
 * Builder whose mode, fixed at construction, picks the command type: mode 0 builds a BasicCommand,
 * any other mode an ExtendedCommand.
 */
package com.payment.handlers;

import com.payment.commands.BasicCommand;
import com.s.hq.Command;
import com.payment.commands.ExtendedCommand;
import com.payment.host.Host;

public final class BasicModeBuilder implements CommandRegistry.CommandBuilder
{
    public final int mode;

    public BasicModeBuilder(final int mode_) {this.mode = mode_;}

    @Override
    public final Command get(final Host host)
    {
        // In CommandRegistry, tag 0xDF_81_35 uses mode 0 and tag 0xDF_83_01 uses mode 1.
        return switch (mode)
        {
            case 0 -> new BasicCommand(host);
            default -> new ExtendedCommand(host);
        };
    }
}
