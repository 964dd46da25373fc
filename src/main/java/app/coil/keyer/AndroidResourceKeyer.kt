/*
 * Builds cache keys for android.resource URIs from the URI text plus the night-mode bits, so light
 * and dark variants get different keys. Other schemes get null.
 */
package app.coil.keyer

import android.content.res.Configuration
import coil3.Uri
import coil3.request.Options

/** Include the configuration for Android Resources. */
public class AndroidResourceKeyer : RequestKeyer<Uri> {

    override fun key(data: Uri, options: Options): String? {
        if (data.scheme != "android.resource") return null
        val configuration = options.context.resources.configuration
        return data.toString() + ':' + (configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
    }
}
