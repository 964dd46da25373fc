/*
 * Connector that builds a SecretRecord from the host and the preceding command; ConnectorRegistry
 * registers it for tag 0x5F_2D.
 */
package com.payment.handlers;

import com.s.hq.Command;
import com.s.hq.SecretRecord;
import com.payment.host.Host;

public final class AuxConnector implements ConnectorRegistry.CommandConnector
{
    @Override
    public final Command get(final Host host, final Command prev_)
    {
        return new SecretRecord(host, prev_);
    }
}
