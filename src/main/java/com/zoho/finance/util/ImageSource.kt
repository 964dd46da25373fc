package com.zoho.finance.util

import android.net.Uri

/**
 * Where an image shown full screen comes from: an API address that needs the user's auth headers,
 * or a local content/file Uri. [uri] is what an image loader is given.
 */
sealed class ImageSource {

    abstract val uri: Uri

    data class AuthenticatedUrl(val url: String) : ImageSource() {
        override val uri: Uri
            get() = Uri.parse(url)
    }

    data class UriSource(override val uri: Uri) : ImageSource()
}
