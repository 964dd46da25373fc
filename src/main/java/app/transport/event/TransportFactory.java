package app.transport.event;

import runtime.EventTransport;

public interface TransportFactory {
    EventTransport newTransport(String name, Encoding encoding, PayloadTransformer transformer);
}
