/*
 * Builder whose fixed mode picks the command type: mode 0 builds a PaymentCommand, any other mode
 * a TagDF60Command.
 */
package com.payment.handlers;

import com.s.hq.Command;
import com.payment.commands.PaymentCommand;
import com.payment.commands.TagDF60Command;
import com.payment.host.Host;

public final class PaymentModeBuilder implements CommandRegistry.CommandBuilder
{
    public final int mode;

    public PaymentModeBuilder(final int mode_) {this.mode = mode_;}

    @Override
    public final Command get(final Host host)
    {
        // CommandRegistry registers mode 0 under 0x5F_2A and mode 1 under 0xDF_60.
        return switch (mode)
        {
            case 0 -> new PaymentCommand(host);
            default -> new TagDF60Command(host);
        };
    }
}
