package app.coil.keyer

import android.content.res.Configuration
import coil3.request.m
import coil3.t

/** Include the configuration for Android Resources. */
public class AndroidResourceKeyer : RequestKeyer {

    override fun key(data: Any, options: m): String? {
        data as t
        if (data.c != "android.resource") return null
        val configuration = options.a.resources.configuration
        // Night-mode bits are appended so light and dark variants are cached apart.
        return data.toString() + ':' + (configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
    }
}
