package app.coil.keyer

import coil3.Uri
import coil3.filePath
import coil3.pathSegments
import coil3.request.Options
import coil3.request.addLastModifiedToFileCacheKey
import okio.Path.Companion.toPath

/** Include the last modified time in the key of local `file` requests. */
public class FileKeyer : RequestKeyer<Uri> {

    override fun key(data: Uri, options: Options): String? {
        if (data.scheme.let { it != null && it != "file" }) return null // Unsupported data types.

        if (data.path == null) return null // Only key local files.
        if (data.scheme == "file" && data.pathSegments.firstOrNull() == "android_asset") return null // Skip bundled assets.
        if (!options.addLastModifiedToFileCacheKey) return null // Only when enabled in the request options.

        // No key when the uri yields no file path.
        val path = data.filePath ?: return null

        val lastModified = options.fileSystem.metadata(path.toPath(false)).lastModifiedAtMillis

        // Ending with the modification time means a rewritten file no longer matches its old cache
        // entry.
        return data.toString() + '-' + lastModified
    }
}
