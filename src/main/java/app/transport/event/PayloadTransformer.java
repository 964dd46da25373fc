package app.transport.event;

/**
 * Turns an event's payload into the bytes of the transport's encoding; handed to
 * TransportFactory#newTransport with the transport's name and Encoding.
 */
public interface PayloadTransformer {
}
