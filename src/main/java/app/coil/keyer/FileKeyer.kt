package app.coil.keyer

import coil3.request.f
import coil3.request.m
import coil3.t
import coil3.u
import files.FilePath

/** Include the last modified time in the key of local `file` requests. */
public class FileKeyer : RequestKeyer {

    override fun key(data: Any, options: m): String? {
        if ((data as t).c.let { it != null && it != "file" }) return null // Unsupported data types.

        if (data.e == null) return null // Only key local files.
        if (data.c == "file" && u.c(data).firstOrNull() == "android_asset") return null // Skip bundled assets.
        if (!coil3.f.b(options, f.b)) return null // Only when enabled in the request options.

        // No key when u.b yields no path.
        val path = u.b(data) ?: return null

        val lastModified = options.f.metadata(FilePath.Companion.parse(path, false)).lastModified

        // Ending with the modification time means a rewritten file no longer matches its old cache
        // entry.
        return data.toString() + '-' + lastModified
    }
}
