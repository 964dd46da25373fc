/*
 * Implements Build.Connect by building a new ContactMoreDetailsBinding from the given dashboard
 * and command each time get is called.
 */
package com.payment.handlers;

import com.payment.dashboard.Dashboard;
import com.payment.commands.ContactMoreDetailsBinding;
import com.s.hq.Command;

public final class ContactMoreDetailsConnectFactory implements Build.Connect {
    @Override
    public final Command get(Dashboard dashboard, Command command) {
        return new ContactMoreDetailsBinding(dashboard, command);
    }
}
