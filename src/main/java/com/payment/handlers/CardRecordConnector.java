/*
 * Connector that builds a CardRecord from the host and the preceding command; ConnectorRegistry
 * registers it for tag 0x9F_0D.
 */
package com.payment.handlers;

import com.s.hq.CardRecord;
import com.s.hq.Command;
import com.payment.host.Host;

public final class CardRecordConnector implements ConnectorRegistry.CommandConnector
{
    @Override
    public final Command get(final Host host, final Command prev_)
    {
        return new CardRecord(host, prev_);
    }
}
