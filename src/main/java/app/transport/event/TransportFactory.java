/*
 * Creates a Transport from a name, an Encoding and a Transformer that maps values to byte arrays.
 */
package app.transport.event;

import com.google.android.datatransport.Transformer;
import com.google.android.datatransport.Transport;

public interface TransportFactory {
    Transport<?> newTransport(String name, Encoding encoding, Transformer<?, byte[]> transformer);
}
