package runtime;

/**
 * A named channel that events are sent through, in the encoding its factory was given
 * (app.transport.event.TransportFactory#newTransport).
 */
public interface EventTransport {
}
