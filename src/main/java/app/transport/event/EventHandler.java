/*
 * Callback that receives one EventBase whose payload has type T.
 */
package app.transport.event;

public interface EventHandler<T> {
    void handle(EventBase<T> eventBase);
}
