/*
 * Load outcome: Success holds an optional Uri and path, Error a message.
 */
package com.zoho.invoice.util

import android.net.Uri

sealed class LoadResult {
    data class Success(
        val uri: Uri?,
        val path: String
    ) : LoadResult()

    data class Error(val message: String) : LoadResult()
}
