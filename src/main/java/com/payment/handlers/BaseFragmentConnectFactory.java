/*
 * Implements Build.Connect by wrapping the given dashboard and command in a new BaseFragment on
 * every call.
 */
package com.payment.handlers;

import com.payment.dashboard.Dashboard;
import com.payment.commands.BaseFragment;
import com.s.hq.Command;

public final class BaseFragmentConnectFactory implements Build.Connect {
    @Override
    public final Command get(Dashboard dashboard, Command command) {
        return new BaseFragment(dashboard, command);
    }
}
