/*
 * Builder whose fixed mode picks the command type: mode 0 builds a SaleCommand, any other mode a
 * RefundCommand.
 */
package com.payment.handlers;

import com.s.hq.Command;
import com.payment.commands.RefundCommand;
import com.payment.commands.SaleCommand;
import com.payment.host.Host;

public final class ModeSelectingBuilder implements CommandRegistry.CommandBuilder
{
    public final int mode;

    public ModeSelectingBuilder(final int mode_) {this.mode = mode_;}

    @Override
    public final Command get(final Host host)
    {
        // CommandRegistry registers mode 0 under 0xFF_00_00_02 and mode 1 under 0xDF_81_36.
        return switch (mode)
        {
            case 0 -> new SaleCommand(host);
            default -> new RefundCommand(host);
        };
    }
}
