/*
 * Builder whose fixed mode picks the command type: mode 0 builds a ConfigCommand, any other mode a
 * TagDF62Command.
 */
package com.payment.handlers;

import com.s.hq.Command;
import com.payment.commands.ConfigCommand;
import com.payment.commands.TagDF62Command;
import com.payment.host.Host;

public final class ConfigModeBuilder implements CommandRegistry.CommandBuilder
{
    public final int mode;

    public ConfigModeBuilder(final int mode_) {this.mode = mode_;}

    @Override
    public final Command get(final Host host)
    {
        // CommandRegistry registers mode 0 under tag 0xDF_81_1E and mode 1 under tag 0xDF_62.
        return switch (mode)
        {
            case 0 -> new ConfigCommand(host);
            default -> new TagDF62Command(host);
        };
    }
}
