/*
 * Keys Coil requests for a Uri by the Uri's string form, ignoring the request options.
 */
package app.coil.keyer;

import coil3.Uri;
import coil3.request.Options;

public final class ImageKeyer implements RequestKeyer<Uri> {
    @Override
    public final String key(Uri data, Options options) {
        return data.toString();
    }
}
