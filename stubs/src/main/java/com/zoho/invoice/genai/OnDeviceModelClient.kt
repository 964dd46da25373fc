// Stand-in for the device's on-device AI model service (the system component that reports whether
// the speech/language model is on the device and downloads it). Outside the device there is no
// such service: the model is reported as downloadable and its "download" completes at once.
package com.zoho.invoice.genai

import android.content.Context

object OnDeviceModelClient {

    /** What the device reports for the model. */
    suspend fun checkStatus(context: Context): ModelStatus = ModelStatus.Downloadable

    /** Downloads the model, reporting bytes done of the total (0 while unknown). */
    suspend fun download(context: Context, onProgress: (downloadedBytes: Long, totalBytes: Long) -> Unit) {
        onProgress(0L, 0L)
    }
}
